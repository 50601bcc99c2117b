/*
 * Accepts a click and does nothing; it keeps the exam activity reference but never reads it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    NoOpClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
