/*
 * Builds the test-result dialog from its fragment arguments and passes each button press back to
 * the host. Moi_Dialog2 reuses the same builder but leaves out the neutral next-lesson button.
 */
package com.syvera.forkids.arabicalphabet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

//диалог с результатом теста: пройти тест снова, следующий урок или список уроков
public class Moi_Dialog extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return postroit_dialog().setNeutralButton(R.string.sled_urok, this).create();
    }

    //общая часть для Moi_Dialog2: заголовок, результаты и две кнопки
    AlertDialog.Builder postroit_dialog() {
        Bundle arg = getArguments();
        // Reads four int keys from the arguments, and a missing key reads as 0. The title shows
        // nomerUroka + 1, so lesson 5 is titled as number 6.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.rezultat, arg.getInt("nomerUroka") + 1))
                .setMessage(getString(R.string.rezultat_testa, arg.getInt("kolicPravilnih"),
                        arg.getInt("kolicNepravilnih"), arg.getInt("rezultatTesta")))
                .setPositiveButton(R.string.snova, this)
                .setNegativeButton(R.string.spisok, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog must be shown from a TestActivity; any other host throws ClassCastException
        // here.
        TestActivity test = (TestActivity) getActivity();
        if (which == DialogInterface.BUTTON_POSITIVE) test.zapusk_test();
        else if (which == DialogInterface.BUTTON_NEUTRAL) test.zapusk_sled_urok();
        else test.zapusk_spiska_urokov();
    }
}
