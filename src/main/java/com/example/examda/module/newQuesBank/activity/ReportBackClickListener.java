/*
 * Back button of the assessment report screen. It runs the activity's onBackPressed, so any back
 * handling the activity defines applies as well.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReportBackClickListener implements View.OnClickListener {
    final Q25_QuestionPGActivity activity;

    ReportBackClickListener(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
