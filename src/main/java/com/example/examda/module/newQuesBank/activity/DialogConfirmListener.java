/*
 * Confirm button of the submit dialog: flips the exam activity's canAdvance flag, sets exam status
 * (3, -3) and starts loader task 3 with the activity's shared request callback. These are the same
 * steps SubmitDialogListener runs before it shows the dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final SubmitDialogListener outer;

    DialogConfirmListener(final SubmitDialogListener outer) {
        super();
        this.outer = outer;
    }

    public void onClick(final View view) {
        this.outer.activity.canAdvance = !this.outer.activity.canAdvance;
        this.outer.activity.setExamStatus(3, -3);
        this.outer.activity.loader.load(3, this.outer.activity.requestCallback);
    }
}
