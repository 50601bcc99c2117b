/*
 * Click listener that dismisses the Dialog handed to its constructor whenever its view is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final Dialog dialog;

    DismissDialogListener(NQ09_NewExamActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
