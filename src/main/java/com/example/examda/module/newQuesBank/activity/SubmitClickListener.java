/*
 * Sends a tap on its view through the exam activity's back-press handling, whichever view fired
 * it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    SubmitClickListener(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.handleBackPress();
    }
}
