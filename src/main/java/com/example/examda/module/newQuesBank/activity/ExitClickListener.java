package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Click handler for the "exit/finish" button.
 * For battle history mode: relieves exam then navigates to next question.
 * Otherwise: exits the activity.
 */
class ExitClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    ExitClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Battle history flags a network error, sends relieveExam(1, -5) and moves on instead of
        // leaving.
        if (activity.isBattleHistory) {
            activity.hasNetworkError = true;
            activity.relieveExam(1, -5);
            activity.goToNextQuestion();
        } else {
            // The exiting flag is set before finish().
            activity.appManager.exiting = true;
            activity.finish();
        }
    }
}
