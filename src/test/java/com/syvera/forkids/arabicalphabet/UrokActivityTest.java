/*
 * Opens lesson screens by number and checks them in two ways. One lesson is checked in detail: the
 * first word and its sound, the transliteration toggle, the description arrow, the step buttons
 * with auto-sound, and the up target. Then each lesson from 0 to 40 is checked for equal-length
 * transliterations in both languages, built only from allowed letters, with one sound file per
 * word.
 */
package com.syvera.forkids.arabicalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UrokActivityTest {

    static UrokActivity urok(int nomer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrokActivity.class).putExtra("nomer_uroka", nomer);
        UrokActivity urok = Robolectric.buildActivity(UrokActivity.class, intent).setup().get();
        // Idling runs the work the activity posted while starting, before the test reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return urok;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lessonShowsWordsStepsAroundAndExpandsTheDescription() {
        UrokActivity urok = urok(3);
        String[] slova = urok.getResources().getStringArray(R.array.u_3);
        String[] translit = urok.getResources().getStringArray(R.array.u_t_3);
        TextView slovo = urok.findViewById(R.id.textView);
        assertEquals(urok.getResources().getStringArray(R.array.spisok_urokov)[3], urok.getTitle().toString());
        assertEquals(slova[0].toUpperCase(), slovo.getText().toString());
        assertEquals(1, ((ProgressBar) urok.findViewById(R.id.progressBar)).getProgress());
        List<?> zvuki = ReflectionHelpers.getField(shadowOf(urok.sp), "playedSounds");
        // The shadow keeps the registered load listener. Firing it for the first word's sound
        // brings the played count to two.
        SoundPool.OnLoadCompleteListener zagruzheno = ReflectionHelpers.getField(shadowOf(urok.sp), "listener");
        zagruzheno.onLoadComplete(urok.sp, urok.sound_slova_Id[0], 0);
        assertEquals(2, zvuki.size());

        urok.findViewById(R.id.checkBox_transliter).performClick();
        assertEquals(translit[0].toUpperCase(), ((TextView) urok.findViewById(R.id.textView2)).getText().toString());

        View arrow = urok.findViewById(R.id.floatingActionButton3);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        // Clicking the arrow expands the description to WRAP_CONTENT height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, urok.findViewById(R.id.textView_opisanie).getLayoutParams().height);

        ViewGroup knopki = urok.findViewById(R.id.linerLayout);
        // Child 1 of the button row replays the word, adding one sound.
        knopki.getChildAt(1).performClick();
        assertEquals(3, zvuki.size());
        urok.findViewById(R.id.checkbox_Avto_zvuk).performClick();
        // Child 0 steps back from the first word and wraps to the last one, which is shown as
        // stored rather than upper-cased. After the checkbox click, this step plays a sound too.
        knopki.getChildAt(0).performClick();
        assertEquals(slova[slova.length - 1], slovo.getText().toString());
        assertEquals(4, zvuki.size());
        // Child 2 steps forward from the last word and wraps back to the first.
        knopki.getChildAt(2).performClick();
        assertEquals(slova[0], slovo.getText().toString());

        assertEquals(MainActivity.class.getName(), urok.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void everyLessonHasParallelWordsOnlyTableLettersAndASoundPerWord() throws Exception {
        // A copy of the configuration with the Russian locale gives a second Resources. The same
        // array id then yields both the Latin and the Cyrillic transliterations without changing
        // the app's locale.
        Configuration ru = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        ru.setLocale(new Locale("ru"));
        Resources russkie = RuntimeEnvironment.getApplication().createConfigurationContext(ru).getResources();
        for (int nomer = 0; nomer <= 40; nomer++) {
            UrokActivity urok = urok(nomer);
            urok.findViewById(R.id.checkBox_transliter).performClick();
            // The array is looked up by name because its id differs per lesson: u_t_0, u_t_1 and
            // so on.
            int id = urok.getResources().getIdentifier("u_t_" + nomer, "array", urok.getPackageName());
            String[] latin = urok.getResources().getStringArray(id);
            String[] kirillitsa = russkie.getStringArray(id);
            assertEquals("lesson " + nomer, urok.massiv_slov_Id.length, latin.length);
            assertEquals("lesson " + nomer, latin.length, kirillitsa.length);
            for (int i = 0; i < latin.length; i++) {
                // Allowed Latin letters are the two-letter digraphs, single letters, the
                // apostrophe, and h, s, d, t, z with the U+0323 dot below.
                assertTrue(latin[i], latin[i].matches("(th|kh|dh|sh|gh|[btjdrzsfqklmnhwy'aiu]|[hsdtz]\u0323)+"));
                // Allowed Cyrillic letters are дж, single letters, с and з with U+0331, letters
                // with U+0323, and х with U+032E.
                assertTrue(kirillitsa[i], kirillitsa[i].matches("(дж|[бтдрзсшфклмнхвй'аиуоы]|[сз]\u0331|[хсдтзгк]\u0323|х\u032e)+"));
                // openFd throws if the asset u_N/i.mp3 for a word is missing, which fails the
                // test.
                urok.getAssets().openFd("u_" + nomer + "/" + i + ".mp3").close();
                // Stepping once per word brings the screen back to word 0 after the loop.
                urok.button_vpered(null);
            }
            assertEquals(urok.massiv_slov_Id[0], ((TextView) urok.findViewById(R.id.textView)).getText().toString());
        }
    }
}
