/*
 * Click listener that flags a network error, sets the exam status with arguments 1 and -5, then
 * moves on to the next question.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    RefreshClickListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.hasNetworkError = true;
        activity.setExamStatus(1, -5);
        activity.goToNextQuestion();
    }
}
