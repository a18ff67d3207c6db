package com.syvera.forkids.arabicalphabet;

import android.app.Dialog;
import android.os.Bundle;

//диалог после последнего урока части (26 и 40): без кнопки следующего урока
public class Moi_Dialog2 extends Moi_Dialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return postroit_dialog().create();
    }
}
