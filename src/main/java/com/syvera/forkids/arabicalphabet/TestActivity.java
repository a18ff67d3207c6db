/*
 * Runs a multiple-choice test for one lesson: a word from the lesson's prompt array is shown, and
 * the learner picks its counterpart from the paired translation array among four boxes. One box
 * holds the correct answer and the other three hold copies with one letter changed. onCreate loads
 * the lesson's two arrays through zagruzka_massiva_slov, sizes the used-word flags and calls
 * novoe_zadanie, and the four click handlers compare the clicked box with slovo_zadanie, then call
 * pravilno or nepravilno. The distractor steps share working state through fields (chArray,
 * chArray_orig, sluch_pos_bukvi, nomer_izmenennogo), which novoe_zadanie sets before it calls
 * vibor_sluch_glasnoi or vibor_sluch_soglasnoi. When every eligible word has been answered
 * correctly, the score percentage is saved to SharedPreferences and a dialog is shown, and
 * zapusk_test, zapusk_sled_urok and zapusk_spiska_urokov restart the lesson, move to the next one
 * or leave.
 */
package com.syvera.forkids.arabicalphabet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

public class TestActivity extends AppCompatActivity {
    TextView textView_otvet1;
    TextView textView_otvet2;
    TextView textView_otvet3;
    TextView textView_otvet4;
    TextView textView_zadanie;
    TextView textKolicPravilnih;
    TextView textKolicNepravilnih;
    /**
     * Running tallies shown in textKolicPravilnih and textKolicNepravilnih. kolicPravilnih also
     * decides when the test ends, and both feed the saved percentage.
     */
    int kolicPravilnih=0;
    int kolicNepravilnih=0;
    /**
     * After novoe_zadanie it holds the absolute index into both word arrays, that is, the flag
     * slot plus nomer_slovaNachalo.
     */
    int nomer_slova;     //случайный номер для выбора слова из массива слов
    /**
     * Takes values 1 to 4, the number of the box that holds the correct answer; the distractor
     * loop skips this box.
     */
    int int_gde_zadanie;   //позиция, где разместить ответ среди вариаций
    /**
     * The correct answer for the current task, taken from massiv_slov_translat_Id; the click
     * handlers compare its upper-case form with the clicked box text.
     */
    String slovo_zadanie;
    /**
     * Letter chosen for replacement by vibor_sluch_soglasnoi: one char, a base char plus a
     * following mark char, or a digraph. novoe_zadanie passes it as the regex argument of
     * replaceAll.
     */
    String stroka_bukva;
    /**
     * Indexes 1 to 4 match the box numbers, so entry 0 is never written; each entry is the char
     * position changed in that box's distractor.
     */
    int[] sluch_pos_bukvi=new int[5];
    /**
     * chArray is edited in place when a vowel is swapped, while chArray_orig keeps the answer's
     * letters so vibor_sluch_glasnoi can compare against the letter originally at that position.
     */
    char[] chArray;
    /**
     * Set by the retry loop in novoe_zadanie when a drawn position equals one already used by an
     * earlier distractor of the same task.
     */
    boolean flag=false;
    char [] chArray_orig;
    /**
     * Loop counter of novoe_zadanie, kept as a field because vibor_sluch_glasnoi and
     * vibor_sluch_soglasnoi read it to find the current entry of sluch_pos_bukvi.
     */
    int nomer_izmenennogo;
    /**
     * Indexes drawn by the helper methods: sluch_glasnaya indexes the current vowel array, and
     * sluch_soglasnaya is a code from 2 to 28 in the consonant tables.
     */
    int sluch_glasnaya;
    int sluch_soglasnaya;
    int smestit;
    /**
     * Seeded with the current time, so each run gives a different order of words and distractors.
     */
    Random random = new Random(System.currentTimeMillis());
    /**
     * Indexed like sluch_pos_bukvi by box number 1 to 4; entry 0 and the entry of the answer box
     * are not written for the current task.
     */
    String[] slovo_izmenennoe = new String[5];
    /**
     * Replacement for stroka_bukva, looked up from sluch_soglasnaya, which is redrawn until it
     * differs from kogo_zamenit.
     */
    String stroka_zamena_bukva;
    /**
     * Counts correct answers for the progress bar and is reset in zapusk_test together with the
     * score.
     */
    int progres=0;
    /**
     * Code 2 to 28 of the letter being replaced. Because it is a field, a stroka_bukva that
     * matches no case label leaves the code from the previous call in place.
     */
    int kogo_zamenit;
    /**
     * Vowel chars for the Russian-locale path; its length bounds the index drawn in
     * vibor_sluch_glasnoi.
     */
    char[] vse_glasnie = {0x0430,0x0438,0x0443,0x043e,0x044b};
    /**
     * Vowels for the other locale path. With three entries and one excluded, the redraw loop has
     * two valid outcomes.
     */
    char[] vse_glasnie_eng = {'a','i','u'};
    int nomer_uroka;
    /**
     * Parallel arrays: entry i of massiv_slov_translat_Id is the answer for the prompt
     * massiv_slov_Id[i]. Only indexes from nomer_slovaNachalo upward are asked.
     */
    public String [] massiv_slov_Id, massiv_slov_translat_Id;      //массивы для объединения всех слов и переводов
    /**
     * 4 for most lessons and 5 for lesson 0. Entries below it are never picked, and it sets both
     * the size of flagNomerZanyat and the progress maximum.
     */
    int nomer_slovaNachalo;   //с какого номера слова начинать выбор?
    String dlyaProverki1;     //Для проверки
    String dlyaProverki2;     //Для проверки
    /**
     * Display name of the default locale's language. The Russian name selects the Cyrillic tables
     * and vowels; any other value selects the Latin ones.
     */
    String language;
    /**
     * One flag per eligible word, indexed from 0. novoe_zadanie must not be called once all flags
     * are true, since its draw loop only exits on a false slot.
     */
    boolean [] flagNomerZanyat; //флаги для проверки уже задействованных номеров
    private ProgressBar progressBar;
    private int progress_test=0;
    /**
     * Private preferences file that holds one percentage per lesson, under rezultatTesta followed
     * by the lesson number.
     */
    private SharedPreferences mSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Opened early because pravilno writes the lesson result here when the test ends.
        mSettings = getSharedPreferences("mysettings", MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // Compared with the Russian language name here and in every generator method; the title
        // and the letter tables follow this choice.
        language=Locale.getDefault().getDisplayLanguage();
        // Lesson index from the caller, defaulting to 0. The title shows it one-based, so lesson 0
        // reads as № 1.
        nomer_uroka = intent.getIntExtra("nomer_uroka", 0);
        if(language.equalsIgnoreCase("русский")) {  //Для случая, если выбран русский язык
            setTitle("Тест для урока № " + (nomer_uroka+1));
        }
        else{
            setTitle("Test for Lesson № "+ (nomer_uroka+1));
        }
        //подставление шрифтов
        textView_otvet1 = findViewById(R.id.textView_otvet1);
        textView_otvet2 = findViewById(R.id.textView_otvet2);
        textView_otvet3 = findViewById(R.id.textView_otvet3);
        textView_otvet4 = findViewById(R.id.textView_otvet4);
        textView_zadanie= findViewById(R.id.textView_zadanie);
        textKolicPravilnih= findViewById(R.id.textViewKolPrav);
        textKolicNepravilnih= findViewById(R.id.textViewKolNePrav);
        // The answer boxes use one asset font and the prompt uses another. createFromAsset is
        // called once per view, so each view gets its own Typeface instance.
        textView_otvet1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/micross.ttf"));
        textView_otvet2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/micross.ttf"));
        textView_otvet3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/micross.ttf"));
        textView_otvet4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/micross.ttf"));
        textView_zadanie.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/msuighur.ttf"));
        // Counters are reset and shown as 0 before the first task is built.
        kolicPravilnih=0;
        kolicNepravilnih=0;
        textKolicPravilnih.setText(String.valueOf(kolicPravilnih));
        textKolicNepravilnih.setText(String.valueOf(kolicNepravilnih));
        // Must run before the progress bar and flag array are sized, since both read
        // massiv_slov_Id.length.
        zagruzka_massiva_slov();
        nomer_slovaNachalo=4;
        progressBar=findViewById(R.id.progressBar_test);
        // The maximum equals the number of eligible words; for example, 20 words and a start of 4
        // give 16, so the bar fills when the test ends.
        progressBar.setMax(massiv_slov_Id.length-nomer_slovaNachalo);
        progressBar.setProgress(0);
        // Lesson 0 skips one more leading entry, so the maximum is recomputed with a start of 5.
        if(nomer_uroka==0){   //Для нулевого урока начало выбора слов с 5го номера
            nomer_slovaNachalo=5;
            progressBar.setMax(massiv_slov_Id.length-nomer_slovaNachalo);
            progressBar.setProgress(0);
        }
        // Sized after nomer_slovaNachalo is final; flag slot k stands for word k +
        // nomer_slovaNachalo.
        flagNomerZanyat=new boolean[massiv_slov_Id.length-nomer_slovaNachalo];
        // The first task is built only after the arrays, fonts, counters and flags are ready,
        // because novoe_zadanie reads all of them.
        novoe_zadanie();
        // Tapping the navigation arrow only finishes the activity, so the score of an unfinished
        // test is not written to preferences.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // здесь метод возврата на предыдущий экран
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }
    /**
     * Picks the prompt and answer arrays by lesson number 0 to 40. Any other number matches no
     * branch and leaves both arrays null, and the length reads in onCreate then throw a
     * NullPointerException.
     */
    void zagruzka_massiva_slov(){  //Загрузка массивов слов и их переводов
        // The branches are independent ifs, but they test distinct values, so at most one of them
        // runs.
        if(nomer_uroka==0) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_0);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_0);
        }
        if(nomer_uroka==1) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_1);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_1);
        }
        if(nomer_uroka==2) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_2);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_2);
        }
        if(nomer_uroka==3) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_3);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_3);
        }
        if(nomer_uroka==4) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_4);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_4);
        }
        if(nomer_uroka==5) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_5);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_5);
        }
        if(nomer_uroka==6) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_6);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_6);
        }
        if(nomer_uroka==7) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_7);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_7);
        }
        if(nomer_uroka==8) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_8);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_8);
        }
        if(nomer_uroka==9) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_9);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_9);
        }
        if(nomer_uroka==10) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_10);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_10);
        }
        if(nomer_uroka==11) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_11);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_11);
        }
        if(nomer_uroka==12) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_12);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_12);
        }
        if(nomer_uroka==13) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_13);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_13);
        }
        if(nomer_uroka==14) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_14);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_14);
        }
        if(nomer_uroka==15) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_15);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_15);
        }
        if(nomer_uroka==16) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_16);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_16);
        }
        if(nomer_uroka==17) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_17);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_17);
        }
        if(nomer_uroka==18) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_18);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_18);
        }
        if(nomer_uroka==19) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_19);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_19);
        }
        if(nomer_uroka==20) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_20);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_20);
        }
        if(nomer_uroka==21) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_21);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_21);
        }
        if(nomer_uroka==22) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_22);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_22);
        }
        if(nomer_uroka==23) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_23);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_23);
        }
        if(nomer_uroka==24) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_24);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_24);
        }
        if(nomer_uroka==25) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_25);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_25);
        }
        if(nomer_uroka==26) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_26);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_26);
        }
        if(nomer_uroka==27) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_27);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_27);
        }
        if(nomer_uroka==28) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_28);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_28);
        }
        if(nomer_uroka==29) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_29);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_29);
        }
        if(nomer_uroka==30) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_30);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_30);
        }
        if(nomer_uroka==31) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_31);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_31);
        }
        if(nomer_uroka==32) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_32);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_32);
        }
        if(nomer_uroka==33) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_33);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_33);
        }
        if(nomer_uroka==34) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_34);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_34);
        }
        if(nomer_uroka==35) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_35);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_35);
        }
        if(nomer_uroka==36) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_36);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_36);
        }
        if(nomer_uroka==37) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_37);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_37);
        }
        if(nomer_uroka==38) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_38);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_38);
        }
        if(nomer_uroka==39) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_39);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_39);
        }
        if(nomer_uroka==40) {
            massiv_slov_Id=getResources().getStringArray(R.array.u_40);
            massiv_slov_translat_Id=getResources().getStringArray(R.array.u_t_40);
        }

    }
    /**
     * Each call uses up one unused word, resets the box colors, places the answer in a random box
     * and fills the other three with one-letter variants.
     */
    void novoe_zadanie(){ //Метод для генерации нового задания по выбору слова
        // Rejection sampling: redraws until a free slot comes up. Late in a test few slots are
        // left; with 1 of 16 free, each draw succeeds with probability 1/16.
        do{
            nomer_slova = random.nextInt(flagNomerZanyat.length);  //Выбор случайного положения в выбранном массиве слов
        }
        while(flagNomerZanyat[nomer_slova]);
        flagNomerZanyat[nomer_slova]=true;  //Параллельно делаем пометку, что в массиве с флагами эта ячейка стала не свободна
        // Converts the slot into an array index; for example, slot 3 with a start of 4 reads entry
        // 7 of both arrays.
        nomer_slova=nomer_slova+nomer_slovaNachalo; //Прибавляем к случайно выбранной ячейке значение, показывающее с какого номера начинать просчет для данного урока.
        // Both branches build the task the same way and differ only in the vowel test and in which
        // tables the helper methods use.
        if(language.equalsIgnoreCase("русский")){ //Если выбран русский язык
            // White clears the red and green marks left by the previous task.
            textView_otvet1.setBackgroundColor(Color.WHITE);   //Устанавливаем в белый для следующего задания все вариации ответов
            textView_otvet2.setBackgroundColor(Color.WHITE);
            textView_otvet3.setBackgroundColor(Color.WHITE);
            textView_otvet4.setBackgroundColor(Color.WHITE);
            textView_zadanie.setText(massiv_slov_Id[nomer_slova]); //Сразу выбираем и записываем оригинальное слово из выбранного сгенерированного произвольно
            // A value of 1 to 4 matches the suffix of textView_otvet1..4, which getIdentifier
            // resolves by name. Renaming those ids in the layout breaks this lookup.
            int_gde_zadanie = random.nextInt(4)+1;  //Выбираем позицию для оригинального слова среди вариаций
            slovo_zadanie = massiv_slov_translat_Id[nomer_slova];
            String viewID = "textView_otvet" + int_gde_zadanie;
            // Resolves textView_otvetN by name at run time, which gives the same view as the
            // matching field.
            int resID = getResources().getIdentifier(viewID, "id", getPackageName());
            ((TextView) findViewById(resID)).setText(slovo_zadanie.toUpperCase()); //Заранее помещаем оригинальное слово в его ячейку

            // chArray is the working copy that a vowel swap edits; chArray_orig is the reference
            // for vibor_sluch_glasnoi.
            chArray = slovo_zadanie.toCharArray();
            chArray_orig = slovo_zadanie.toCharArray();  //Помещаем оригинальное слово и временное в массив chArray для дальнейшей работы с ним путем изменения каких-либо букв
            // Runs over box numbers 1 to 4 and skips the answer box, leaving three distractors.
            for(nomer_izmenennogo=1;nomer_izmenennogo<5;nomer_izmenennogo++){ //Переходим к последующим 4 ячейкам
                //Если это не та ячейка, которая содержит правильное слово, то в нее записываем вариацию ошибочного слова
                if (nomer_izmenennogo != int_gde_zadanie) {
                    // Words longer than two chars get a distinct change position per distractor.
                    // Shorter words draw freely, since two chars cannot supply three distinct
                    // positions and the retry loop would never end.
                    if(chArray.length>2){
                    do {
                        flag=false;
                        sluch_pos_bukvi[nomer_izmenennogo] = random.nextInt(chArray.length);
                        // Compares with positions already drawn for lower box numbers and skips
                        // the answer box, whose entry may hold a value from an earlier task. For
                        // example, with the answer in box 2, box 4 checks boxes 1 and 3.
                        for (int h = 1; h < nomer_izmenennogo; h++) {
                            if (h != int_gde_zadanie) {
                                if(sluch_pos_bukvi[nomer_izmenennogo]==sluch_pos_bukvi[h]) {flag = true;}
                            }
                        }
                    }
                    while(flag);
                }else {
                        sluch_pos_bukvi[nomer_izmenennogo] = random.nextInt(chArray.length);   //Выбор случайной позиции в слове для изменения(случайным образом)
                    }
                    // A vowel at the drawn position is swapped in place. Any other char goes to
                    // the consonant path, which works on whole letters rather than on one char.
                    if (chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x0430 | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x0438 | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x0443 | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x043e | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x044b) { //Проверка на то, что выбранная буква это гласная
                        vibor_sluch_glasnoi();                             //Выбор гласной
                        // The swap edits chArray at the drawn position, and the variant text is
                        // read back from the whole array.
                        chArray[sluch_pos_bukvi[nomer_izmenennogo]] = vse_glasnie[sluch_glasnaya]; //Замена изначальной гласной на выбранную
                        slovo_izmenennoe[nomer_izmenennogo] = String.valueOf(chArray);  //Преобразование массива после замены буквы в слово
                    } else {
                        vibor_sluch_soglasnoi();                                                         //Если буква согласная, то вызов метода для выбора согласной, которую необходимо заменить
                        // replaceAll changes every occurrence of stroka_bukva in the answer, not
                        // just the drawn position, and treats it as a regular expression. A single
                        // base letter also matches that letter where it is followed by a mark
                        // char.
                        slovo_izmenennoe[nomer_izmenennogo] = slovo_zadanie.replaceAll(stroka_bukva, stroka_zamena_bukva); // и замена найденной буквы для слова
                    }
                    // The distractor goes to its own box through the same name lookup used for the
                    // answer.
                    viewID = "textView_otvet" + nomer_izmenennogo;                              // Дополнительно
                    resID = getResources().getIdentifier(viewID, "id", getPackageName());   // для правильного
                    ((TextView) findViewById(resID)).setText(slovo_izmenennoe[nomer_izmenennogo].toUpperCase()); //отображения и добавления стилей текста
                }

            }

        }
        else {           //Для случая, когда язык выбран английский
            // Mirrors the branch above with the Latin vowel test, so a change to one branch
            // usually needs the same change in the other.
            textView_otvet1.setBackgroundColor(Color.WHITE);
            textView_otvet2.setBackgroundColor(Color.WHITE);
            textView_otvet3.setBackgroundColor(Color.WHITE);
            textView_otvet4.setBackgroundColor(Color.WHITE);

            textView_zadanie.setText(massiv_slov_Id[nomer_slova]); //Сразу выбираем и записываем оригинальное слово из массива
            int_gde_zadanie = random.nextInt(4)+1;  //Выбираем позицию для оригинального слова среди 4ех вариаций

            slovo_zadanie = massiv_slov_translat_Id[nomer_slova];
            String viewID = "textView_otvet" + int_gde_zadanie;
            int resID = getResources().getIdentifier(viewID, "id", getPackageName());
            ((TextView) findViewById(resID)).setText(slovo_zadanie.toUpperCase()); //Помещаем заранее сгенерированное слово в его ячейку

            chArray = slovo_zadanie.toCharArray();
            chArray_orig = slovo_zadanie.toCharArray();  //Помещаем оригинальное слово и временное в массив chArray для дальнейшей работы с ним путем изменения каких-либо букв
            for(nomer_izmenennogo=1;nomer_izmenennogo<5;nomer_izmenennogo++){
                if (nomer_izmenennogo != int_gde_zadanie) {
                    if(chArray.length>2) {                             //Если в слове более 2 букв
                        do {                                   //Выбор позиции, не совпадающей с уже выбранными
                            flag = false;
                            sluch_pos_bukvi[nomer_izmenennogo] = random.nextInt(chArray.length);  //Выбор случайной позиции в слове для последующей замены
                            for (int h = 1; h < nomer_izmenennogo; h++) {        //Цикл для сравнения текущей позиции изменения с остальными уже выбранными позициями
                                if (h != int_gde_zadanie) {
                                    if (sluch_pos_bukvi[nomer_izmenennogo] == sluch_pos_bukvi[h]) {
                                        flag = true;
                                    }
                                }
                            }
                        }
                        while (flag);
                    }else {
                        sluch_pos_bukvi[nomer_izmenennogo] = random.nextInt(chArray.length);   //Выбор случайной позиции в слове для изменения(случайным образом)
                    }
                    // Only lower-case a, i and u count as vowels here, matching vse_glasnie_eng;
                    // any other char, upper case included, goes to the consonant path.
                    if (chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 'a' | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 'i' | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 'u' ) { //Проверка на то, что выбранная буква это гласная)
                        vibor_sluch_glasnoi();
                        chArray[sluch_pos_bukvi[nomer_izmenennogo]] = vse_glasnie_eng[sluch_glasnaya]; //Замена изначальной гласной на выбранную
                        slovo_izmenennoe[nomer_izmenennogo] = String.valueOf(chArray);  //Преобразование массива после замены буквы в слово
                    } else {                                                                               //Если буква согласная!
                        vibor_sluch_soglasnoi();                                                         // вызов метода для выбора согласной, которую необходимо заменить и-
                        slovo_izmenennoe[nomer_izmenennogo] = slovo_zadanie.replaceAll(stroka_bukva, stroka_zamena_bukva); //-и замена найденной буквы для слова
                    }
                    viewID = "textView_otvet" + nomer_izmenennogo;
                    resID = getResources().getIdentifier(viewID, "id", getPackageName());
                    ((TextView) findViewById(resID)).setText(slovo_izmenennoe[nomer_izmenennogo].toUpperCase());
                }

            }
        }
    }
    //Метод для случайного выбора гласной
    void vibor_sluch_glasnoi(){
        // Redraws until the chosen vowel differs from the original char at that position, so the
        // variant never matches the answer there.
        if(language.equalsIgnoreCase("русский")){       //Для случая, когда выбран русский язык
            // Reads sluch_pos_bukvi[nomer_izmenennogo], so it must be called after novoe_zadanie
            // has drawn the position for the current box.
            do {
                sluch_glasnaya = random.nextInt(vse_glasnie.length);  //Выбор случайного индекса(незамененной)гласной буквы
            }
            while(vse_glasnie[sluch_glasnaya]==chArray_orig[sluch_pos_bukvi[nomer_izmenennogo]]);
        }
        else{
            do {
                // When the original char is one of the three Latin vowels, two of the three
                // indexes are accepted, so each draw succeeds with probability 2/3.
                sluch_glasnaya = random.nextInt(vse_glasnie_eng.length);
            }
            while(vse_glasnie_eng[sluch_glasnaya]==chArray_orig[sluch_pos_bukvi[nomer_izmenennogo]]);
        }
    }
    //Метод для случайного выбора согласной!
    void vibor_sluch_soglasnoi(){
        // Builds stroka_bukva, the whole letter around the drawn position, maps it to a code from
        // 2 to 28, draws a different code and maps that back to stroka_zamena_bukva. Both switch
        // tables must list the same letters under the same codes.
        if(language.equalsIgnoreCase("русский")){  //Для случая, когда выбран русский язык
            if (chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x0323 | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x0331 | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == 0x032E) {
                stroka_bukva=""+chArray[sluch_pos_bukvi[nomer_izmenennogo] - 1]+chArray[sluch_pos_bukvi[nomer_izmenennogo]];
            }
            else{
                // The bounds check runs first, so position+1 is read only when it exists. A base
                // char followed by a mark is taken together with that mark.
                if (chArray.length-1>sluch_pos_bukvi[nomer_izmenennogo] && (chArray[sluch_pos_bukvi[nomer_izmenennogo]+1] == 0x0323 | chArray[sluch_pos_bukvi[nomer_izmenennogo]+1] == 0x0331 | chArray[sluch_pos_bukvi[nomer_izmenennogo]+1] == 0x032E)) {
                    stroka_bukva=""+chArray[sluch_pos_bukvi[nomer_izmenennogo]]+chArray[sluch_pos_bukvi[nomer_izmenennogo] + 1];
                }
                else {
                   stroka_bukva=""+chArray[sluch_pos_bukvi[nomer_izmenennogo]];
                }
            }
            // The two-char letter дж is detected from either of its chars and overrides the
            // single-char result, so it maps to code 5 rather than to д alone.
            if(chArray.length-1>sluch_pos_bukvi[nomer_izmenennogo] && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]==0x0434 & chArray[sluch_pos_bukvi[nomer_izmenennogo]+1]==0x0436)){
                stroka_bukva="дж";
            }
            if(sluch_pos_bukvi[nomer_izmenennogo]>0 && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]==0x0436 & chArray[sluch_pos_bukvi[nomer_izmenennogo]-1]==0x0434)){
                stroka_bukva="дж";
            }
            // A string with no case label leaves kogo_zamenit at its value from the previous call.
            switch (stroka_bukva){
                case     "б":
                    kogo_zamenit=2;
                    break;
                case     "т":
                    kogo_zamenit=3;
                    break;
                case     "с\u0331":
                    kogo_zamenit=4;
                    break;
                case     "дж":
                    kogo_zamenit=5;
                    break;
                case     "х\u0323":
                    kogo_zamenit=6;
                    break;
                case     "х\u032e":
                    kogo_zamenit=7;
                    break;
                case     "д":
                    kogo_zamenit=8;
                    break;
                case     "з\u0331":
                    kogo_zamenit=9;
                    break;
                case     "р":
                    kogo_zamenit=10;
                    break;
                case     "з":
                    kogo_zamenit=11;
                    break;
                case     "с":
                    kogo_zamenit=12;
                    break;
                case     "ш":
                    kogo_zamenit=13;
                    break;
                case     "с\u0323":
                    kogo_zamenit=14;
                    break;
                case     "д\u0323":
                    kogo_zamenit=15;
                    break;
                case     "т\u0323":
                    kogo_zamenit=16;
                    break;
                case     "з\u0323":
                    kogo_zamenit=17;
                    break;
                case     "'":
                    kogo_zamenit=18;
                    break;
                case     "г\u0323":
                    kogo_zamenit=19;
                    break;
                case     "ф":
                    kogo_zamenit=20;
                    break;
                case     "к\u0323":
                    kogo_zamenit=21;
                    break;
                case     "к":
                    kogo_zamenit=22;
                    break;
                case     "л":
                    kogo_zamenit=23;
                    break;
                case     "м":
                    kogo_zamenit=24;
                    break;
                case     "н":
                    kogo_zamenit=25;
                    break;
                case     "х":
                    kogo_zamenit=26;
                    break;
                case     "в":
                    kogo_zamenit=27;
                    break;
                case     "й":
                    kogo_zamenit=28;
                    break;
            }
            // nextInt(27) gives 0 to 26, so the codes 2 to 28 cover exactly the 27 table entries.
            // The loop rejects the code of the letter being replaced, so б (code 2) never replaces
            // itself.
            do {
                sluch_soglasnaya = random.nextInt(27)+2;  //Выбор случайного индекса согласной буквы (кроме заменяемой)
            }
            while(kogo_zamenit==sluch_soglasnaya);
            // Maps a code to its replacement string with the same numbering as the switch above.
            switch (sluch_soglasnaya){   //Выбор буквы для замены
                case     2:
                    stroka_zamena_bukva="б";
                    break;
                case     3:
                    stroka_zamena_bukva="т";
                    break;
                case     4:
                    stroka_zamena_bukva="с\u0331";
                    break;
                case     5:
                    stroka_zamena_bukva="дж";
                    break;
                case     6:
                    stroka_zamena_bukva="х\u0323";
                    break;
                case     7:
                    stroka_zamena_bukva="х\u032e";
                    break;
                case     8:
                    stroka_zamena_bukva="д";
                    break;
                case     9:
                    stroka_zamena_bukva="з\u0331";
                    break;
                case     10:
                    stroka_zamena_bukva="р";
                    break;
                case     11:
                    stroka_zamena_bukva="з";
                    break;
                case     12:
                    stroka_zamena_bukva="с";
                    break;
                case     13:
                    stroka_zamena_bukva="ш";
                    break;
                case     14:
                    stroka_zamena_bukva="с\u0323";
                    break;
                case     15:
                    stroka_zamena_bukva="д\u0323";
                    break;
                case     16:
                    stroka_zamena_bukva="т\u0323";
                    break;
                case     17:
                    stroka_zamena_bukva="з\u0323";
                    break;
                case     18:
                    stroka_zamena_bukva="'";
                    break;
                case     19:
                    stroka_zamena_bukva="г\u0323";
                    break;
                case     20:
                    stroka_zamena_bukva="ф";
                    break;
                case     21:
                    stroka_zamena_bukva="к\u0323";
                    break;
                case     22:
                    stroka_zamena_bukva="к";
                    break;
                case     23:
                    stroka_zamena_bukva="л";
                    break;
                case     24:
                    stroka_zamena_bukva="м";
                    break;
                case     25:
                    stroka_zamena_bukva="н";
                    break;
                case     26:
                    stroka_zamena_bukva="х";
                    break;
                case     27:
                    stroka_zamena_bukva="в";
                    break;
                case     28:
                    stroka_zamena_bukva="й";
                    break;
            }
        }
        else{
            // Latin path: the same mark handling as above, written with char literals.
            if (chArray[sluch_pos_bukvi[nomer_izmenennogo]] == '\u0323' | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == '\u0331' | chArray[sluch_pos_bukvi[nomer_izmenennogo]] == '\u032E') {
                stroka_bukva=""+chArray[sluch_pos_bukvi[nomer_izmenennogo] - 1]+chArray[sluch_pos_bukvi[nomer_izmenennogo]];
            }
            else{
                if (chArray.length-1>sluch_pos_bukvi[nomer_izmenennogo] && (chArray[sluch_pos_bukvi[nomer_izmenennogo]+1] == '\u0323' | chArray[sluch_pos_bukvi[nomer_izmenennogo]+1] == '\u0331' | chArray[sluch_pos_bukvi[nomer_izmenennogo]+1] == '\u032E')) {
                    stroka_bukva=""+chArray[sluch_pos_bukvi[nomer_izmenennogo]]+chArray[sluch_pos_bukvi[nomer_izmenennogo] + 1];
                }
                else {
                    stroka_bukva=""+chArray[sluch_pos_bukvi[nomer_izmenennogo]];
                }
            }
            // The Latin digraphs th, kh, dh, sh and gh are recognized here from their first char
            // and below from their h. These checks run last, so they override a single-char
            // result.
            if(chArray.length-1>sluch_pos_bukvi[nomer_izmenennogo]){
                if(chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='t' & chArray[sluch_pos_bukvi[nomer_izmenennogo]+1]=='h'){
                    stroka_bukva="th";
                }
                if(chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='k' & chArray[sluch_pos_bukvi[nomer_izmenennogo]+1]=='h'){
                    stroka_bukva="kh";
                }
                if(chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='d' & chArray[sluch_pos_bukvi[nomer_izmenennogo]+1]=='h'){
                    stroka_bukva="dh";
                }
                if(chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='s' & chArray[sluch_pos_bukvi[nomer_izmenennogo]+1]=='h'){
                    stroka_bukva="sh";
                }
                if(chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='g' & chArray[sluch_pos_bukvi[nomer_izmenennogo]+1]=='h'){
                    stroka_bukva="gh";
                }
            }
            // Drawing the h of a digraph also selects the whole digraph, so a lone h is kept only
            // when no t, k, d, s or g comes before it.
            if(sluch_pos_bukvi[nomer_izmenennogo]>0 && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='h' & chArray[sluch_pos_bukvi[nomer_izmenennogo]-1]=='t')){
                stroka_bukva="th";
            }
            if(sluch_pos_bukvi[nomer_izmenennogo]>0 && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='h' & chArray[sluch_pos_bukvi[nomer_izmenennogo]-1]=='k')){
                stroka_bukva="kh";
            }
            if(sluch_pos_bukvi[nomer_izmenennogo]>0 && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='h' & chArray[sluch_pos_bukvi[nomer_izmenennogo]-1]=='d')){
                stroka_bukva="dh";
            }
            if(sluch_pos_bukvi[nomer_izmenennogo]>0 && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='h' & chArray[sluch_pos_bukvi[nomer_izmenennogo]-1]=='s')){
                stroka_bukva="sh";
            }
            if(sluch_pos_bukvi[nomer_izmenennogo]>0 && (chArray[sluch_pos_bukvi[nomer_izmenennogo]]=='h' & chArray[sluch_pos_bukvi[nomer_izmenennogo]-1]=='g')){
                stroka_bukva="gh";
            }
            // Several entries are digraphs, so replaceAll with "sh" swaps both chars, while "s"
            // alone would also hit the s inside sh.
            switch (stroka_bukva){
                case     "b":
                    kogo_zamenit=2;
                    break;
                case     "t":
                    kogo_zamenit=3;
                    break;
                case     "th":
                    kogo_zamenit=4;
                    break;
                case     "j":
                    kogo_zamenit=5;
                    break;
                case     "h\u0323":
                    kogo_zamenit=6;
                    break;
                case     "kh":
                    kogo_zamenit=7;
                    break;
                case     "d":
                    kogo_zamenit=8;
                    break;
                case     "dh":
                    kogo_zamenit=9;
                    break;
                case     "r":
                    kogo_zamenit=10;
                    break;
                case     "z":
                    kogo_zamenit=11;
                    break;
                case     "s":
                    kogo_zamenit=12;
                    break;
                case     "sh":
                    kogo_zamenit=13;
                    break;
                case     "s\u0323":
                    kogo_zamenit=14;
                    break;
                case     "d\u0323":
                    kogo_zamenit=15;
                    break;
                case     "t\u0323":
                    kogo_zamenit=16;
                    break;
                case     "z\u0323":
                    kogo_zamenit=17;
                    break;
                case     "'":
                    kogo_zamenit=18;
                    break;
                case     "gh":
                    kogo_zamenit=19;
                    break;
                case     "f":
                    kogo_zamenit=20;
                    break;
                case     "q":
                    kogo_zamenit=21;
                    break;
                case     "k":
                    kogo_zamenit=22;
                    break;
                case     "l":
                    kogo_zamenit=23;
                    break;
                case     "m":
                    kogo_zamenit=24;
                    break;
                case     "n":
                    kogo_zamenit=25;
                    break;
                case     "h":
                    kogo_zamenit=26;
                    break;
                case     "w":
                    kogo_zamenit=27;
                    break;
                case     "y":
                    kogo_zamenit=28;
                    break;
            }
            // Same code range and exclusion as the other path; code 26 is plain h and code 6 is h
            // with a mark, so they count as different letters.
            do {
                sluch_soglasnaya = random.nextInt(27)+2;  //Выбор случайного индекса согласной буквы (кроме заменяемой)
            }
            while(kogo_zamenit==sluch_soglasnaya);
            switch (sluch_soglasnaya){   //Выбор буквы для замены
                case     2:
                    stroka_zamena_bukva="b";
                    break;
                case     3:
                    stroka_zamena_bukva="t";
                    break;
                case     4:
                    stroka_zamena_bukva="th";
                    break;
                case     5:
                    stroka_zamena_bukva="j";
                    break;
                case     6:
                    stroka_zamena_bukva="h\u0323";
                    break;
                case     7:
                    stroka_zamena_bukva="kh";
                    break;
                case     8:
                    stroka_zamena_bukva="d";
                    break;
                case     9:
                    stroka_zamena_bukva="dh";
                    break;
                case     10:
                    stroka_zamena_bukva="r";
                    break;
                case     11:
                    stroka_zamena_bukva="z";
                    break;
                case     12:
                    stroka_zamena_bukva="s";
                    break;
                case     13:
                    stroka_zamena_bukva="sh";
                    break;
                case     14:
                    stroka_zamena_bukva="s\u0323";
                    break;
                case     15:
                    stroka_zamena_bukva="d\u0323";
                    break;
                case     16:
                    stroka_zamena_bukva="t\u0323";
                    break;
                case     17:
                    stroka_zamena_bukva="z\u0323";
                    break;
                case     18:
                    stroka_zamena_bukva="'";
                    break;
                case     19:
                    stroka_zamena_bukva="gh";
                    break;
                case     20:
                    stroka_zamena_bukva="f";
                    break;
                case     21:
                    stroka_zamena_bukva="q";
                    break;
                case     22:
                    stroka_zamena_bukva="k";
                    break;
                case     23:
                    stroka_zamena_bukva="l";
                    break;
                case     24:
                    stroka_zamena_bukva="m";
                    break;
                case     25:
                    stroka_zamena_bukva="n";
                    break;
                case     26:
                    stroka_zamena_bukva="h";
                    break;
                case     27:
                    stroka_zamena_bukva="w";
                    break;
                case     28:
                    stroka_zamena_bukva="y";
                    break;
            }
        }
    }

    /**
     * The four handlers differ only in which box they read. A box is correct when its text equals
     * slovo_zadanie in upper case, exactly as novoe_zadanie wrote it.
     */
    public void obrabotka_najatiya_1(View view){
        dlyaProverki1=slovo_zadanie.toUpperCase();
        dlyaProverki2=String.valueOf(textView_otvet1.getText());
        if (dlyaProverki2.equals(dlyaProverki1)) {//проверка на правильность ответа
            pravilno(view);}
        else {nepravilno(view);}
    }
    public void obrabotka_najatiya_2(View view){
        dlyaProverki1=slovo_zadanie.toUpperCase();
        dlyaProverki2=String.valueOf(textView_otvet2.getText());
        if (dlyaProverki2.equals(dlyaProverki1)) {//проверка на правильность ответа
            pravilno(view);}
        else {nepravilno(view);}
    }
    public void obrabotka_najatiya_3(View view){
        dlyaProverki1=slovo_zadanie.toUpperCase();
        dlyaProverki2=String.valueOf(textView_otvet3.getText());
        if (dlyaProverki2.equals(dlyaProverki1)) {//проверка на правильность ответа
            pravilno(view);}
        else {nepravilno(view);}
    }
    public void obrabotka_najatiya_4(View view){
        dlyaProverki1=slovo_zadanie.toUpperCase();
        dlyaProverki2=String.valueOf(textView_otvet4.getText());
        if (dlyaProverki2.equals(dlyaProverki1)) {//проверка на правильность ответа
            pravilno(view);}
        else {nepravilno(view);}
    }
    /**
     * Counts a correct answer, marks the clicked view, then either builds the next task or
     * finishes the test.
     */
    public void pravilno(View view){
        kolicPravilnih++; //индикатор правильных ответов
        textKolicPravilnih.setText(String.valueOf(kolicPravilnih));
        // Green marks the clicked box.
        view.setBackgroundColor(Color.GREEN);
        // progres grows by one per correct answer, matching the bar maximum set from the eligible
        // word count.
        progres++;
        progressBar.setProgress(progres);
        // The test ends only when every word from nomer_slovaNachalo on has been answered
        // correctly once, because each correct answer uses up one slot of flagNomerZanyat. The
        // condition reduces to kolicPravilnih + nomer_slovaNachalo < length of the word array,
        // which sizes flagNomerZanyat. Example: 20 words and start 4 give 16 slots; after the 16th
        // correct answer 16+4=20 is not less than 20, so the dialog opens instead of
        // novoe_zadanie, whose pick loop would find no free slot.
        if((kolicPravilnih+nomer_slovaNachalo)-1<massiv_slov_Id.length-1){
            novoe_zadanie();
        }
        else{
            FragmentManager mng = getSupportFragmentManager();   //Вызов диалогового окна
            SharedPreferences.Editor editor = mSettings.edit();  //Сохранение результатов
            Bundle sendArg = new Bundle();
            sendArg.putInt("kolicPravilnih", kolicPravilnih);
            sendArg.putInt("kolicNepravilnih", kolicNepravilnih);
            // Integer percentage, truncated. The denominator is at least 1 here because
            // kolicPravilnih was just incremented; for example, 16 correct and 4 wrong give
            // 1600/20 = 80.
            int procent=(kolicPravilnih*100/(kolicNepravilnih+kolicPravilnih));
            // Stored per lesson, for example under key rezultatTesta3 for lesson 3. apply writes
            // asynchronously, and a repeat run overwrites the earlier value.
            editor.putInt("rezultatTesta" + nomer_uroka, procent );
            editor.apply();
            sendArg.putInt("rezultatTesta", procent);
            sendArg.putInt("nomerUroka", nomer_uroka);
            // Lessons 40 and 26 get Moi_Dialog2 with the tag dialog2, and every other lesson gets
            // Moi_Dialog; both receive the same arguments.
            if(nomer_uroka==40) { //Для случая завершения последнего урока
                Moi_Dialog2 dialog = new Moi_Dialog2();
                dialog.setArguments(sendArg);
                dialog.show(mng, "dialog2");
            }
            else if(nomer_uroka==26){
                Moi_Dialog2 dialog = new Moi_Dialog2();
                dialog.setArguments(sendArg);
                dialog.show(mng, "dialog2");
            }
            else{
                Moi_Dialog  dialog = new Moi_Dialog();
                dialog.setArguments(sendArg);
                dialog.show(mng, "dialog");
            }
        }

    }
    /**
     * A wrong answer only counts and turns the box red. The task stays, so the learner may keep
     * choosing, and every click, even on the same box, adds to the count.
     */
    public void nepravilno(View view){
        kolicNepravilnih++; //индикатор неправильных ответов
        textKolicNepravilnih.setText(String.valueOf(kolicNepravilnih));
        view.setBackgroundColor(Color.RED);
    }
    //Запуск теста по новой
    public void zapusk_test(){
        // Restarts the same lesson with the arrays already loaded, repeating the onCreate setup of
        // counters, start index, progress bar and flags before building a new first task.
        kolicPravilnih=0;
        kolicNepravilnih=0;
        textKolicPravilnih.setText(String.valueOf(kolicPravilnih));
        textKolicNepravilnih.setText(String.valueOf(kolicNepravilnih));
        nomer_slovaNachalo=4;
        // Reset here because a rerun reuses the field, whereas onCreate relies on its initial
        // value of 0.
        progres=0;
        progressBar=findViewById(R.id.progressBar_test);
        progressBar.setMax(massiv_slov_Id.length-nomer_slovaNachalo);
        progressBar.setProgress(0);
        if(nomer_uroka==0){   //Для нулевого урока начало выбора слов с 5го номера
            nomer_slovaNachalo=5;
            progressBar.setMax(massiv_slov_Id.length-nomer_slovaNachalo);
            progressBar.setProgress(0);
        }
        // A new flag array makes every eligible word available again.
        flagNomerZanyat=new boolean[massiv_slov_Id.length-nomer_slovaNachalo];
        novoe_zadanie();
    }
    //Запуск следующего урока
    public void zapusk_sled_urok(){
        // Opens UrokActivity for the next lesson number. This activity stays on the back stack
        // because finish is not called.
        Intent intent = new Intent(this, UrokActivity.class);
        intent.putExtra("nomer_uroka", nomer_uroka + 1);
        startActivity(intent);
    }
    //Запуск окна списка всех уроков
    public void zapusk_spiska_urokov(){
        // Starts MainActivity with no extras, leaving this screen on the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
