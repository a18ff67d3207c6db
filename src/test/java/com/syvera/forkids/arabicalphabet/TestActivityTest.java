/*
 * Drives TestActivity through whole quizzes. Helpers locate the four answer boxes, pick the
 * correct one from the shown word's transliteration, and answer correctly until a result dialog
 * fragment appears. The tests check counters, colours, the saved score, what each dialog button
 * starts, and that extra translations still end the quiz. They also check that exactly one box is
 * correct in every lesson for both languages, and that two-character letters are replaced as a
 * whole.
 */
package com.syvera.forkids.arabicalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Builds and sets up TestActivity with the lesson number in the "nomer_uroka" extra, without
     * going through the lesson screen.
     */
    static TestActivity test(int nomer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("nomer_uroka", nomer);
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    static TextView otvet(TestActivity test, int i) {
        // Boxes are found by resource name, textView_otvet1 to textView_otvet4; an unknown name
        // gives id 0.
        return test.findViewById(test.getResources().getIdentifier("textView_otvet" + i, "id", test.getPackageName()));
    }

    //правильный ответ - транслитерация показанного слова
    static TextView pravilniy(TestActivity test) {
        String slovo = ((TextView) test.findViewById(R.id.textView_zadanie)).getText().toString();
        // The word's index in massiv_slov_Id picks its transliteration from the parallel array.
        // Example: a word at index 2 expects the text of massiv_slov_translat_Id[2] in upper case.
        // A word not in the array gives -1 and an index exception.
        int i = java.util.Arrays.asList(test.massiv_slov_Id).indexOf(slovo);
        String otvet = test.massiv_slov_translat_Id[i].toUpperCase();
        for (int k = 1; k <= 4; k++) if (otvet(test, k).getText().toString().equals(otvet)) return otvet(test, k);
        throw new AssertionError("no box holds " + otvet);
    }

    //отвечает правильно на все слова и возвращает диалог с результатом
    static AlertDialog projti(TestActivity test, String tag) {
        DialogFragment dialog = null;
        // The loop is bounded by the length of flagNomerZanyat and stops once the tagged dialog
        // exists. If the dialog never appears, the return line fails on null.
        for (int i = 0; i < test.flagNomerZanyat.length && dialog == null; i++) {
            pravilniy(test).performClick();
            // Idling the main looper lets the fragment transaction commit, so findFragmentByTag
            // can find the dialog.
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) test.getSupportFragmentManager().findFragmentByTag(tag);
        }
        return (AlertDialog) dialog.getDialog();
    }

    static int fon(View view) { return ((ColorDrawable) view.getBackground()).getColor(); }

    @Test
    public void testFromTheLessonMenuCountsStoresTheResultAndOffersWhatNext() {
        UrokActivity urok = UrokActivityTest.urok(5);
        shadowOf(urok).clickMenuItem(R.id.action_test1);
        // The intent sent by the menu item is replayed into a new activity, so the test runs on
        // exactly what the lesson screen sent.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, shadowOf(urok).getNextStartedActivity()).setup().get();
        assertEquals("Test for Lesson № 6", test.getTitle().toString());

        TextView pravilniy = pravilniy(test);
        // Only one box is correct, so any other box is wrong: box 2 if the correct one is box 1,
        // otherwise box 1.
        TextView nepravilniy = otvet(test, pravilniy == otvet(test, 1) ? 2 : 1);
        nepravilniy.performClick();
        // A wrong pick turns its box opaque red and shows one mistake.
        assertEquals(0xFFff0000, fon(nepravilniy));
        assertEquals("1", ((TextView) test.findViewById(R.id.textViewKolNePrav)).getText().toString());
        pravilniy.performClick();
        assertEquals("1", ((TextView) test.findViewById(R.id.textViewKolPrav)).getText().toString());
        assertEquals(1, ((ProgressBar) test.findViewById(R.id.progressBar_test)).getProgress());

        AlertDialog dialog = projti(test, "dialog");
        assertEquals(0xFF00ff00, fon(pravilniy(test)));
        // The score is saved under rezultatTesta plus the lesson number. The run with one wrong
        // answer stores 80, and the clean rerun below overwrites it with 100.
        assertEquals(80, test.getSharedPreferences("mysettings", 0).getInt("rezultatTesta5", -1));
        assertTrue(dialog.isShowing());
        // The positive button restarts the same test, which resets the counters and the progress
        // bar.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((TextView) test.findViewById(R.id.textViewKolNePrav)).getText().toString());
        assertEquals(0, ((ProgressBar) test.findViewById(R.id.progressBar_test)).getProgress());

        // Lesson 5 does not end a part, so its dialog has a next-lesson button, and that button
        // opens lesson 6.
        projti(test, "dialog").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, test.getSharedPreferences("mysettings", 0).getInt("rezultatTesta5", -1));
        Intent sled = shadowOf(test).getNextStartedActivity();
        assertEquals(UrokActivity.class.getName(), sled.getComponent().getClassName());
        assertEquals(6, sled.getIntExtra("nomer_uroka", -1));
    }

    @Test
    public void lastLessonOfAPartEndsWithoutNextLesson() {
        // Lesson 26 ends a part, so its dialog comes under the tag "dialog2". Its neutral button
        // is hidden because it was given no text.
        TestActivity test = test(26);
        AlertDialog dialog = projti(test, "dialog2");
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // The negative button goes back to the lesson list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    //переводов больше, чем слов: тест всё равно заканчивается диалогом
    @Test
    public void moreTranslationsThanWordsStillEndTheTest() {
        TestActivity test = test(5);
        //без свободного слова novoe_zadanie крутится вечно; здесь это ошибка, а не зависание
        test.random = new java.util.Random() {
            int raz;
            @Override
            public int nextInt(int bound) {
                if (++raz > 100000) throw new AssertionError("no free word left");
                return super.nextInt(bound);
            }
        };
        // copyOf fills the added slot with null, leaving one more translation than there are
        // words.
        test.massiv_slov_translat_Id = java.util.Arrays.copyOf(test.massiv_slov_translat_Id, test.massiv_slov_Id.length + 1);
        assertTrue(projti(test, "dialog").isShowing());
    }

    //в каждом уроке ровно один из четырёх ответов совпадает с правильным
    static void odinPravilniyVKazhdomUroke() {
        // Covers lessons 0 to 40 with 40 questions each, and zapusk_test draws a fresh question
        // every round.
        for (int nomer = 0; nomer <= 40; nomer++) {
            TestActivity test = test(nomer);
            for (int raz = 0; raz < 40; raz++) {
                int pravilnih = 0;
                for (int k = 1; k <= 4; k++)
                    if (otvet(test, k).getText().toString().equals(test.slovo_zadanie.toUpperCase())) pravilnih++;
                assertEquals(test.slovo_zadanie, 1, pravilnih);
                test.zapusk_test();
            }
        }
    }

    @Test
    public void wrongAnswersDifferFromTheRightOne() {
        odinPravilniyVKazhdomUroke();
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleTakesTheCyrillicBranch() {
        TestActivity test = test(5);
        assertEquals("Тест для урока № 6", test.getTitle().toString());
        // The pattern allows Cyrillic letters, combining marks such as U+0331 and U+0323, and the
        // apostrophe.
        assertTrue(test.slovo_zadanie, test.slovo_zadanie.matches("[\\u0400-\\u04ff\\u0300-\\u036f']+"));
        odinPravilniyVKazhdomUroke();
    }

    @Test
    public void twoCharLettersAreReplacedWholeByAnotherLetter() {
        TestActivity test = test(0);
        String[][] sluchai = {{"thaljun", "th"}, {"khubzun", "kh"}, {"dhahabun", "dh"}, {"shamsun", "sh"},
                {"ghazaalun", "gh"}, {"s\u0323aqrun", "s\u0323"}, {"с\u0331а", "с\u0331"}, {"джамал", "дж"}};
        for (String[] sluchay : sluchai) {
            // Cases starting with a Latin lower-case letter run as English, and the Cyrillic ones
            // as Russian.
            test.language = sluchay[1].matches("[a-z].*") ? "English" : "русский";
            test.chArray = sluchay[0].toCharArray();
            // Positions 0 and 1 both fall inside the two-character letter at the start of the
            // word. Even so, the whole pair must be chosen and its replacement must differ from
            // it, and 30 draws per position cover the random choice.
            for (int pos = 0; pos < 2; pos++) {
                test.nomer_izmenennogo = 1;
                test.sluch_pos_bukvi[1] = pos;
                for (int raz = 0; raz < 30; raz++) {
                    test.vibor_sluch_soglasnoi();
                    assertEquals(sluchay[1], test.stroka_bukva);
                    assertNotEquals(sluchay[1], test.stroka_zamena_bukva);
                }
            }
        }
    }
}
