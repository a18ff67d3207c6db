/*
 * Shows an alphabet table and plays a letter's sound when its button is tapped. onCreate styles
 * the table's text views through setFont, then creates the SoundPool and fills sound_slova_Id
 * through zagruzka_zvuka. The pool must exist before that load call, because both loading and
 * playback go through it. ozvuchit_bukvu maps button ids b1..b28 to array slots 1..28 and plays
 * the stored sample. onDestroy releases the pool, after which the stored sample ids no longer
 * play.
 */
package com.syvera.forkids.arabicalphabet;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

public class Activitylfavit extends AppCompatActivity {

    private int id;

    /**
     * Slots 1..28 hold the sample ids returned by sp.load, one per button b1..b28; slot 0 is never
     * written and stays 0.
     */
    public int[] sound_slova_Id = new int[29]; //предварительная загрузка звуков букв в массив
    SoundPool sp;
    final int MAX_STREAMS = 5; //максимум одновременно проигрываемых звуков
    /**
     * Stream id returned by the latest sp.play call; SoundPool returns 0 when playback could not
     * start.
     */
    public int ID_proigronnogo_zvuka;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lfavit);
        Toolbar toolbar_alfavit = findViewById(R.id.toolbar_alfavit);
        setSupportActionBar(toolbar_alfavit);

        // Both typefaces are read from the app's assets folder, so these font files must ship in
        // assets/fonts.
        Typeface font_uigyr = Typeface.createFromAsset(getAssets(), "fonts/msuighur.ttf");
        Typeface font_rus = Typeface.createFromAsset(getAssets(), "fonts/micross.ttf");
        setFont(font_uigyr, font_rus);


        // srcQuality 0 is the value SoundPool documents as the default.
        sp = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        // Загрузка звуков
        zagruzka_zvuka();


        // This is the toolbar installed by setSupportActionBar above, so it is non-null only
        // because that call ran first.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees all samples loaded in zagruzka_zvuka; without it the native audio
        // resources outlive the activity.
        sp.release();
    }

    public void setFont(Typeface font_uigyr, Typeface font_rus) {
        // Styles table rows 2..29 in columns 2..5, which is 28 × 4 = 112 views. Each view is found
        // by building its resource name and resolving it at runtime, so every composed name must
        // exist in activity_lfavit.
        for (int i = 2; i <= 29; i++) {
            for (int l = 2; l <= 5; l++) {
                // For i = 10 and l = 4 the name is "textView_10row4". getIdentifier returns 0 when
                // no such id exists, and findViewById then gives null.
                int id = getResources().getIdentifier("textView_" + i + "row" + l, "id", getPackageName());
                TextView tv = findViewById(id);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                tv.setTypeface(font_uigyr);
                tv.setTextColor(Color.BLACK);
            }
        }

        // Column 1 only gets the smaller 15sp size and keeps its layout typeface. Columns 6 and 7
        // get 15sp plus font_rus.
        for (int i = 2; i <= 29; i++) {
            int id = getResources().getIdentifier("textView_" + i + "row1", "id", getPackageName());
            TextView tv = findViewById(id);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            for (int m = 6; m <= 7; m++) {
                id = getResources().getIdentifier("textView_" + i + "row" + m, "id", getPackageName());
                tv = findViewById(id);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTypeface(font_rus);
            }
        }
        // Logs at error level the numeric id resolved for "textView_10row4", or 0 if the name is
        // not found.
        Log.e("moi_log", "" + getResources().getIdentifier("textView_" + 10 + "row" + 4, "id", getPackageName()));
    }

    //один обработчик для всех кнопок букв: звук выбирается по id нажатой кнопки
    public void ozvuchit_bukvu(View view) {
        // This is the click handler for every letter button. The pressed view's id selects the
        // slot, for example b10 plays sound_slova_Id[10], which was loaded from "u_0/4.mp3". Each
        // case uses the same play arguments: volume 1 on the left and right channels, priority 0,
        // loop 0 (play once) and rate 1 (normal speed).
        switch (view.getId()) {
            case R.id.b1:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[1], 1, 1, 0, 0, 1);
                break;

            case R.id.b2:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[2], 1, 1, 0, 0, 1);
                break;

            case R.id.b3:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[3], 1, 1, 0, 0, 1);
                break;

            case R.id.b4:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[4], 1, 1, 0, 0, 1);
                break;
            case R.id.b5:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[5], 1, 1, 0, 0, 1);
                break;

            case R.id.b6:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[6], 1, 1, 0, 0, 1);
                break;

            case R.id.b7:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[7], 1, 1, 0, 0, 1);
                break;
            case R.id.b8:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[8], 1, 1, 0, 0, 1);
                break;
            case R.id.b9:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[9], 1, 1, 0, 0, 1);
                break;
            case R.id.b10:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[10], 1, 1, 0, 0, 1);
                break;
            case R.id.b11:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[11], 1, 1, 0, 0, 1);
                break;
            case R.id.b12:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[12], 1, 1, 0, 0, 1);
                break;
            case R.id.b13:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[13], 1, 1, 0, 0, 1);
                break;
            case R.id.b14:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[14], 1, 1, 0, 0, 1);
                break;

            case R.id.b15:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[15], 1, 1, 0, 0, 1);
                break;

            case R.id.b16:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[16], 1, 1, 0, 0, 1);
                break;

            case R.id.b17:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[17], 1, 1, 0, 0, 1);
                break;

            case R.id.b18:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[18], 1, 1, 0, 0, 1);
                break;

            case R.id.b19:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[19], 1, 1, 0, 0, 1);
                break;

            case R.id.b20:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[20], 1, 1, 0, 0, 1);
                break;

            case R.id.b21:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[21], 1, 1, 0, 0, 1);
                break;

            case R.id.b22:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[22], 1, 1, 0, 0, 1);
                break;

            case R.id.b23:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[23], 1, 1, 0, 0, 1);
                break;

            case R.id.b24:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[24], 1, 1, 0, 0, 1);
                break;

            case R.id.b25:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[25], 1, 1, 0, 0, 1);
                break;

            case R.id.b26:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[26], 1, 1, 0, 0, 1);
                break;

            case R.id.b27:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[27], 1, 1, 0, 0, 1);
                break;

            case R.id.b28:
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[28], 1, 1, 0, 0, 1);
                break;
            // Views other than b1..b28 that use this handler play nothing.
            default:
                break;
        }
    }

    /**
     * SoundPool.load only queues decoding and returns a sample id at once. A tap that arrives
     * before decoding has finished can therefore fail to play, and play returns 0.
     */
    public void zagruzka_zvuka() {
        try {
            //индекс в массиве соответствует номеру кнопки b1..b28
            sound_slova_Id[1] = sp.load(getAssets().openFd("u_0/0.mp3"), 1);
            // The asset folders are not in button order: b2 uses u_6, b3 uses u_3, and b10 reuses
            // folder u_0 but with file 4.mp3 instead of 0.mp3.
            sound_slova_Id[2] = sp.load(getAssets().openFd("u_6/0.mp3"), 1);
            sound_slova_Id[3] = sp.load(getAssets().openFd("u_3/0.mp3"), 1);
            sound_slova_Id[4] = sp.load(getAssets().openFd("u_15/0.mp3"), 1);
            sound_slova_Id[5] = sp.load(getAssets().openFd("u_18/0.mp3"), 1);
            sound_slova_Id[6] = sp.load(getAssets().openFd("u_20/0.mp3"), 1);
            sound_slova_Id[7] = sp.load(getAssets().openFd("u_19/0.mp3"), 1);
            sound_slova_Id[8] = sp.load(getAssets().openFd("u_23/0.mp3"), 1);
            sound_slova_Id[9] = sp.load(getAssets().openFd("u_25/0.mp3"), 1);
            sound_slova_Id[10] = sp.load(getAssets().openFd("u_0/4.mp3"), 1);
            sound_slova_Id[11] = sp.load(getAssets().openFd("u_1/0.mp3"), 1);
            sound_slova_Id[12] = sp.load(getAssets().openFd("u_14/0.mp3"), 1);
            sound_slova_Id[13] = sp.load(getAssets().openFd("u_13/0.mp3"), 1);
            sound_slova_Id[14] = sp.load(getAssets().openFd("u_16/0.mp3"), 1);
            sound_slova_Id[15] = sp.load(getAssets().openFd("u_24/0.mp3"), 1);
            sound_slova_Id[16] = sp.load(getAssets().openFd("u_17/0.mp3"), 1);
            sound_slova_Id[17] = sp.load(getAssets().openFd("u_26/0.mp3"), 1);
            sound_slova_Id[18] = sp.load(getAssets().openFd("u_22/0.mp3"), 1);
            sound_slova_Id[19] = sp.load(getAssets().openFd("u_21/0.mp3"), 1);
            sound_slova_Id[20] = sp.load(getAssets().openFd("u_11/0.mp3"), 1);
            sound_slova_Id[21] = sp.load(getAssets().openFd("u_12/0.mp3"), 1);
            sound_slova_Id[22] = sp.load(getAssets().openFd("u_7/0.mp3"), 1);
            sound_slova_Id[23] = sp.load(getAssets().openFd("u_8/0.mp3"), 1);
            sound_slova_Id[24] = sp.load(getAssets().openFd("u_2/0.mp3"), 1);
            sound_slova_Id[25] = sp.load(getAssets().openFd("u_4/0.mp3"), 1);
            sound_slova_Id[26] = sp.load(getAssets().openFd("u_10/0.mp3"), 1);
            sound_slova_Id[27] = sp.load(getAssets().openFd("u_9/0.mp3"), 1);
            sound_slova_Id[28] = sp.load(getAssets().openFd("u_5/0.mp3"), 1);

        } catch (IOException e) {
            // All 28 loads share one try block, so the first missing asset stops the remaining
            // loads. Slots before it keep their ids, and the later slots stay 0.
            e.printStackTrace();
        }
    }
}
