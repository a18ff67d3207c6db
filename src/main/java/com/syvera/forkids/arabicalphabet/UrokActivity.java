/*
 * Shows the words of one lesson one at a time, with an optional transliteration, a description for
 * some words and a sound for each word. The lesson number comes from the intent and selects three
 * parallel string arrays. One SoundPool sample is loaded per word from the assets. Forward and
 * back buttons move the shared index nomer_slova with wraparound, redraw through otobrajenie_bukvi
 * and, if auto-sound is checked, replay the word. The description box keeps the height it first
 * gets from layout, and an arrow button switches it between that height and its full content
 * height.
 */
package com.syvera.forkids.arabicalphabet;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

public class UrokActivity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener{
    /**
     * Parallel arrays indexed by nomer_slova: the word, its transliteration and its description.
     * The description array is assigned only for lessons 0 to 27, 33, 37 and 40, which are exactly
     * the lessons for which otobrajenie_bukvi reads it.
     */
    public String[] massiv_slov_Id, massiv_slov_translat_Id, massiv_slov_Id_opis;
    /**
     * Sample IDs returned by SoundPool.load; entry i belongs to word i. The array is one longer
     * than the word list, and zagruzka_zvuka fills indices 0 to length-1.
     */
    public int[] sound_slova_Id;
    /**
     * nomer_slova stays within 0 to massiv_slov_Id.length-1 because the navigation buttons wrap at
     * both ends.
     */
    public int nomer_slova = 0, nomer_uroka;
    private int progress = 0;
    int load_nomer_slova, load_nomer_uroka;
    /**
     * Stream ID of the last play call; every play site stops this stream first, so a new word's
     * sound cuts off the previous one.
     */
    public int ID_proigronnogo_zvuka;
    TextView text,text_translat, text_opisanie;
    private  TextView textView;
    final  int MAX_STREAMS = 5;
    SoundPool sp;
    CheckBox checkbox_Avto_zvuk,checkbox_translat;
    LinearLayout LL,linerLayout;
    /**
     * True while the description is expanded to wrap-content; the navigation buttons reset it
     * because they collapse the box again.
     */
    boolean flagKnopkaVnizu=false;
    FloatingActionButton floatingActionButton3;
    /**
     * -111 marks "not measured yet"; the global layout listener replaces it with the description's
     * first laid-out height and never measures again.
     */
    int heightSohranenie=-111;
    /**
     * Original layout params of the description, kept for their start and end margins when the
     * params are rebuilt.
     */
    RelativeLayout.LayoutParams paramsSohranenie;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the word arrays must be loaded before they are used for the sample
        // array size, the sound loading and the first display.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urok);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // A missing extra gives lesson 0.
        nomer_uroka= getIntent().getIntExtra("nomer_uroka", 0);
        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView);
        floatingActionButton3 = findViewById(R.id.floatingActionButton3);
        // Stays hidden until the layout listener or a navigation button finds that the description
        // overflows.
        floatingActionButton3.hide();
        LL = findViewById(R.id.LL);
        linerLayout =findViewById(R.id.linerLayout);

        // A lesson number outside 0 to 40 assigns no array, so massiv_slov_Id stays null and the
        // array sizing below throws a NullPointerException.
        zagruzka_massiva_slov();

        // lessons after 26 are shifted by one entry in the title list
        if (nomer_uroka>26 ) setTitle(this.getResources().getStringArray(R.array.spisok_urokov)[nomer_uroka+1]); else
        setTitle(this.getResources().getStringArray(R.array.spisok_urokov)[nomer_uroka]);

        // The title lookup above uses entry 27 of the title list only through lessons up to 26;
        // lesson 27 reads entry 28, lesson 40 reads entry 41.
        sound_slova_Id= new int[massiv_slov_Id.length+1];
        // Legacy constructor: up to MAX_STREAMS simultaneous streams on the music stream,
        // sample-rate quality 0.
        sp = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC,0);
        // Registered before any load so that no completion callback is missed.
        sp.setOnLoadCompleteListener(this);

        checkbox_Avto_zvuk= findViewById(R.id.checkbox_Avto_zvuk);
        checkbox_translat= findViewById(R.id.checkBox_transliter);
        // text and textView refer to the same view.
        text = findViewById(R.id.textView);
        text_opisanie =findViewById(R.id.textView_opisanie);
        text_translat = findViewById(R.id.textView2);
        // Lets the description scroll inside its fixed height when its text is longer.
        text_opisanie.setMovementMethod(new ScrollingMovementMethod());
        text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/msuighur.ttf"));
        text_translat.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/micross.ttf"));
        text_opisanie.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/micross.ttf"));

        // Loading is asynchronous, so the play call just below may run before the first sample is
        // ready; SoundPool.play then returns 0.
        zagruzka_zvuka();
        otobrajenie_bukvi();
        sp.stop(ID_proigronnogo_zvuka);
        ID_proigronnogo_zvuka = sp.play(sound_slova_Id[nomer_slova], 1, 1, 0, 0, 1);
        // Progress is set to nomer_slova+1 against a maximum equal to the word count; with 10
        // words, word index 9 shows 10 of 10.
        progressBar.setMax(massiv_slov_Id.length);
        progress=1;

        ViewTreeObserver vto = text_opisanie.getViewTreeObserver();
        vto.addOnGlobalLayoutListener ( new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                // The listener stays registered and fires on every layout pass, but this guard
                // runs the capture only on the first pass.
                if (heightSohranenie==-111) {

                    paramsSohranenie= (RelativeLayout.LayoutParams) text_opisanie.getLayoutParams();
                    heightSohranenie=text_opisanie.getHeight();
                    // canScrollVertically(1) is true when text continues below the visible bottom,
                    // which is the only case where the expand arrow is offered.
                    if (text_opisanie.canScrollVertically(1) )  {floatingActionButton3.setImageResource(android.R.drawable.arrow_down_float);
                        floatingActionButton3.show();}
                    else floatingActionButton3.hide();

                }
            }
        });

        checkbox_translat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                // Updates the transliteration at once for the current word instead of waiting for
                // the next navigation.
                if (b) text_translat.setText(massiv_slov_translat_Id[nomer_slova].toUpperCase()); else text_translat.setText("");
            }

        });


        // Taps on the Up arrow reach onOptionsItemSelected, which hands them to the superclass.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    /**
     * Loads one asset per word named u_<lesson>/<index>.mp3; for lesson 3 the first word reads
     * u_3/0.mp3. If a file cannot be opened, the trace is printed and that slot keeps 0, which
     * matches no loaded sample.
     */
    public void zagruzka_zvuka() {
        for (int i = 0; i <= massiv_slov_Id.length - 1; i++)
            try {
                sound_slova_Id[i] = sp.load(getAssets().openFd("u_" + nomer_uroka + "/" + i + ".mp3"), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    /**
     * Redraws everything that depends on nomer_slova: the word, the transliteration when its
     * checkbox is checked, the progress and the description.
     */
    public void otobrajenie_bukvi() {
        text.setText(massiv_slov_Id[nomer_slova].toUpperCase());
        if ( checkbox_translat.isChecked()) text_translat.setText(massiv_slov_translat_Id[nomer_slova].toUpperCase()); else text_translat.setText("");
        progressBar.setProgress(nomer_slova+1);

        // Cleared first, so words not covered by the conditions below show no leftover
        // description.
        text_opisanie.setText("");
        // Only the first few words of some lessons have a description: words 0-8 of lesson 0,
        // words 0-3 of lessons 1-26, words 0-8 of lesson 27, word 0 of lesson 33, words 0-2 of
        // lesson 37 and word 0 of lesson 40. The single & evaluates every operand, but all
        // operands are plain comparisons.
        if ( (nomer_uroka==0)  & (nomer_slova>=0) &(nomer_slova<9) ) text_opisanie.setText(massiv_slov_Id_opis[nomer_slova]);

         if ( (nomer_uroka>0)  & (nomer_uroka<27) & (nomer_slova>=0) &(nomer_slova<4) ) text_opisanie.setText(massiv_slov_Id_opis[nomer_slova]);

        if ( (nomer_uroka==27)  & (nomer_slova>=0) &(nomer_slova<9) ) text_opisanie.setText(massiv_slov_Id_opis[nomer_slova]);

        // For lessons 28-32, 34-36, 38 and 39 no condition matches, so the null description array
        // is never read for them.
        if ( (nomer_uroka==33)  & (nomer_slova==0) ) text_opisanie.setText(massiv_slov_Id_opis[nomer_slova]);
        if ( (nomer_uroka==37)  & (nomer_slova>=0) &(nomer_slova<3) ) text_opisanie.setText(massiv_slov_Id_opis[nomer_slova]);
        if ( (nomer_uroka==40)  & (nomer_slova==0) ) text_opisanie.setText(massiv_slov_Id_opis[nomer_slova]);


    }
    /**
     * Maps the lesson number to its resource arrays u_N, u_t_N and, where one exists, opis_N. The
     * independent ifs match at most one lesson; any other number assigns nothing.
     */
    void zagruzka_massiva_slov() {
        if (nomer_uroka==0) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_0);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_0);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_0);
        }

        if (nomer_uroka==1) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_1);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_1);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_1);
        }

        if (nomer_uroka==2) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_2);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_2);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_2);
        }

        if (nomer_uroka==3) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_3);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_3);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_3);
        }

        if (nomer_uroka==4) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_4);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_4);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_4);
        }

        if (nomer_uroka==5) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_5);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_5);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_5);
        }

        if (nomer_uroka==6) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_6);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_6);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_6);
        }

        if (nomer_uroka==7) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_7);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_7);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_7);
        }

        if (nomer_uroka==8) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_8);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_8);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_8);
        }

        if (nomer_uroka==9) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_9);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_9);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_9);
        }

        if (nomer_uroka==10) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_10);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_10);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_10);
        }

        if (nomer_uroka==11) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_11);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_11);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_11);
        }

        if (nomer_uroka==12) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_12);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_12);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_12);
        }

        if (nomer_uroka==13) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_13);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_13);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_13);
        }

        if (nomer_uroka==14) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_14);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_14);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_14);
        }

        if (nomer_uroka==15) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_15);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_15);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_15);
        }

        if (nomer_uroka==16) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_16);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_16);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_16);
        }

        if (nomer_uroka==17) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_17);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_17);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_17);
        }

        if (nomer_uroka==18) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_18);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_18);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_18);
        }

        if (nomer_uroka==19) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_19);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_19);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_19);
        }

        if (nomer_uroka==20) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_20);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_20);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_20);
        }

        if (nomer_uroka==21) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_21);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_21);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_21);
        }

        if (nomer_uroka==22) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_22);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_22);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_22);
        }

        if (nomer_uroka==23) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_23);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_23);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_23);
        }

        if (nomer_uroka==24) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_24);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_24);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_24);
        }

        if (nomer_uroka==25) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_25);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_25);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_25);
        }

        if (nomer_uroka==26) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_26);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_26);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_26);
        }

        if (nomer_uroka==27) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_27);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_27);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_27);
        }

        // From lesson 28 the description array is loaded only for lessons 33, 37 and 40. For the
        // others it stays null, which otobrajenie_bukvi never reads.
        if (nomer_uroka==28) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_28);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_28);
        }

        if (nomer_uroka==29) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_29);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_29);
        }

        if (nomer_uroka==30) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_30);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_30);
        }

        if (nomer_uroka==31) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_31);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_31);
        }

        if (nomer_uroka==32) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_32);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_32);

        }

        if (nomer_uroka==33) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_33);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_33);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_33);
        }

        if (nomer_uroka==34) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_34);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_34);
        }

        if (nomer_uroka==35) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_35);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_35);
        }

        if (nomer_uroka==36) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_36);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_36);
        }

        if (nomer_uroka==37) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_37);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_37);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_37);
        }

        if (nomer_uroka==38) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_38);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_38);
        }

        if (nomer_uroka==39) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_39);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_39);
        }

        if (nomer_uroka==40) {
            massiv_slov_Id  = getResources().getStringArray(R.array.u_40);
            massiv_slov_translat_Id = getResources().getStringArray(R.array.u_t_40);
            massiv_slov_Id_opis = getResources().getStringArray(R.array.opis_40);
        }
    }

    /**
     * Replays the current word's sound on demand, stopping whatever stream was last started.
     */
    public void onClick(View view) {

        // Concatenating the array logs only its object reference, not the sample IDs.
        Log.e("moi_log", sound_slova_Id+"    public void onClick(View view) {");
        sp.stop(ID_proigronnogo_zvuka);
        ID_proigronnogo_zvuka = sp.play(sound_slova_Id[nomer_slova], 1, 1, 0, 0, 1);
    }

    /**
     * Each press flips between the collapsed height saved by the layout listener and wrap-content.
     * The arrow icon points the way the next press will move: down to expand, up to collapse.
     */
    public void onClickVniz(View view) {
        flagKnopkaVnizu=!flagKnopkaVnizu;
        if (flagKnopkaVnizu==false) {
            floatingActionButton3.hide();
            floatingActionButton3.show();
            floatingActionButton3.setImageResource(android.R.drawable.arrow_down_float);
            // A fresh LayoutParams carries no rules and no margins, so the lines below restore the
            // saved side margins and the BELOW rule. Without that rule, RelativeLayout would place
            // the box at its top.
            text_opisanie.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightSohranenie));
        }
        else {
            floatingActionButton3.hide();
            floatingActionButton3.show();
            floatingActionButton3.setImageResource(android.R.drawable.arrow_up_float);
            text_opisanie.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));}

        // Top and bottom margins are set to 0 here whatever the saved params held; only the start
        // and end margins are copied.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) text_opisanie.getLayoutParams();
        params.setMargins(paramsSohranenie.getMarginStart(), 0, paramsSohranenie.getMarginEnd(), 0);
        params.addRule(RelativeLayout.BELOW, linerLayout.getId());
        text_opisanie.setLayoutParams(params);

        findViewById(R.id.relativeLayout).invalidate();
        // Returns to the first line, so a collapsed box never stays scrolled partway down.
        text_opisanie.scrollTo(0,0);


    }

    /**
     * Moves to the next word, wrapping from the last word back to the first; with 5 words, index 4
     * goes to 0. The description box is collapsed before the new text is set.
     */
    public void button_vpered(View view) {

        // Same collapse-and-restore sequence as in onClickVniz: saved height, saved side margins,
        // positioned below linerLayout.
        text_opisanie.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightSohranenie));

        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) text_opisanie.getLayoutParams();
        params.setMargins(paramsSohranenie.getMarginStart(), 0, paramsSohranenie.getMarginEnd(), 0);
        params.addRule(RelativeLayout.BELOW, linerLayout.getId());
        text_opisanie.setLayoutParams(params);

        findViewById(R.id.relativeLayout).invalidate();

        // At the last index, wrap to the first word instead of indexing past the arrays.
        if   ((nomer_slova)==massiv_slov_Id.length-1)   {
            nomer_slova=0;
            otobrajenie_bukvi();
            if (checkbox_Avto_zvuk.isChecked())     {sp.stop(ID_proigronnogo_zvuka);
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[nomer_slova], 1, 1, 0, 0, 1);
            }

        }
        else   {   nomer_slova=nomer_slova+1;
            otobrajenie_bukvi();
            if (checkbox_Avto_zvuk.isChecked())  {sp.stop(ID_proigronnogo_zvuka);
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[nomer_slova], 1, 1, 0, 0, 1);
            }

        }

        // The box was collapsed above, so the next arrow press must expand it.
        flagKnopkaVnizu=false;
         // The arrow appears only if the new description overflows the collapsed height, which
         // is checked once the collapsed height has been laid out.
         text_opisanie.post(new Runnable() { public void run() {
         if (text_opisanie.canScrollVertically(1) )  {floatingActionButton3.setImageResource(android.R.drawable.arrow_down_float);
            floatingActionButton3.show();}
        else floatingActionButton3.hide(); }});

    }

    /**
     * Mirror of button_vpered: moves to the previous word, wrapping from index 0 to the last word;
     * with 5 words, 0 goes to 4.
     */
    public void button_nazad(View view) {
        text_opisanie.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightSohranenie));

        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) text_opisanie.getLayoutParams();
        params.setMargins(paramsSohranenie.getMarginStart(), 0, paramsSohranenie.getMarginEnd(), 0);
        params.addRule(RelativeLayout.BELOW, linerLayout.getId());
        text_opisanie.setLayoutParams(params);

        findViewById(R.id.relativeLayout).invalidate();
        // At the first word, wrap to the last word instead of going to -1.
        if   ((nomer_slova)==0)
        {    nomer_slova=massiv_slov_Id.length-1;
            otobrajenie_bukvi();
            if (checkbox_Avto_zvuk.isChecked())     {sp.stop(ID_proigronnogo_zvuka);
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[nomer_slova], 1, 1, 0, 0, 1);}
        }
        else {   nomer_slova=nomer_slova-1;
            otobrajenie_bukvi();
            if (checkbox_Avto_zvuk.isChecked())   {sp.stop(ID_proigronnogo_zvuka);
                ID_proigronnogo_zvuka = sp.play(sound_slova_Id[nomer_slova], 1, 1, 0, 0, 1); }
        }

        // The box was collapsed above, so the flag must match for the next arrow press.
        flagKnopkaVnizu=false;
        text_opisanie.post(new Runnable() { public void run() {
        if (text_opisanie.canScrollVertically(1) )  {floatingActionButton3.setImageResource(android.R.drawable.arrow_down_float);
            floatingActionButton3.show();}
        else floatingActionButton3.hide(); }});
    }

    /**
     * The play in onCreate comes before the first word's sample has loaded, so that word's sound
     * plays here once it has, if the first word is still shown.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded. Completions for other words fail the sampleId check,
        // and nothing plays if the user has already moved past word 0.
        if (status==0 & sampleId==sound_slova_Id[0] & nomer_slova==0) {sp.stop(ID_proigronnogo_zvuka);
            ID_proigronnogo_zvuka = sp.play(sampleId, 1, 1, 0, 0, 1);}
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources; sp must not be used after this.
        sp.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_urok, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_test1 is handled here; every other item, including Up, goes to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_test1) {
            // Passes the current lesson under the same extra key that onCreate reads, so the test
            // opens on this lesson.
            Intent intent = new Intent (this, TestActivity.class);
            intent.putExtra("nomer_uroka", nomer_uroka);
            startActivity (intent);
            return true;
        }

        // The superclass decides what unhandled items do and returns its own result.
        return super.onOptionsItemSelected(item);
    }
}
