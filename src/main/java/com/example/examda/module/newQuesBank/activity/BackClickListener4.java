/*
 * Routes a back-button click on the paper detail screen to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {

    final NQ08_ExamPaperDetailActivity activity;

    BackClickListener4(NQ08_ExamPaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
