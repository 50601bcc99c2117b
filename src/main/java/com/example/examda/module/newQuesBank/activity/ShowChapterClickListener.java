/*
 * Submits and closes the exam through submitAndFinish each time the bound view is clicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ShowChapterClickListener implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;

    ShowChapterClickListener(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onClick(View view) {
        this.exActivity.submitAndFinish();
    }
}
