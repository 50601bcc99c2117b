/*
 * Click listener that sets hasNetworkError, calls setExamStatus(1, -5) and advances with
 * goToNextQuestion, in that order.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    ReloadClickListener3(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.hasNetworkError = true;
        activity.setExamStatus(1, -5);
        activity.goToNextQuestion();
    }
}
