/*
 * Click listener whose only action is calling submitAnswers on the activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class TogglePanelListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    TogglePanelListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.submitAnswers();
    }
}
