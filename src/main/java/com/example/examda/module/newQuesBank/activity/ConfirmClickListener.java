package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Click handler for confirm dialog positive button.
 * Mode 2: relieves exam then navigates to next question.
 */
class ConfirmClickListener implements View.OnClickListener {

    private final int mode;
    final NQ09_NewExamActivity activity;

    ConfirmClickListener(NQ09_NewExamActivity activity, int code) {
        this.activity = activity;
        this.mode = code;
    }

    @Override
    public void onClick(View v) {
        // Only mode 2 reacts; it does the same as mode 1 of ActionClickListener.
        if (mode == 2) {
            activity.hasNetworkError = true;
            activity.relieveExam(1, -5);
            activity.goToNextQuestion();
        }
    }
}
