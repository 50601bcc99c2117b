/*
 * Hides the evaluation screen's feedback view when run; GONE also removes it from layout, so
 * neighbouring views take its space.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class HideViewRunnable implements Runnable {

    final NQ24_QuestEvaluationActivity activity;

    HideViewRunnable(final NQ24_QuestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.feedbackView.setVisibility(View.GONE);
    }
}
