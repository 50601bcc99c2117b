package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * the click listener that refreshes the question bank screen
 */
class DbRefreshClickListener implements View.OnClickListener {
    final NQ01_NewQuestionDbActivity activity;

    DbRefreshClickListener(final NQ01_NewQuestionDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.refreshViews();
    }
}
