/*
 * Opens NQ24_QuestEvaluationActivity for one question, passing its examId and a "pagerId" extra.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class OpenEvaluationClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String examId;

    OpenEvaluationClickListener(final NQ09_NewExamActivity activity_, final String examId_) {
        this.activity = activity_;
        this.examId = examId_;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity.activity, NQ24_QuestEvaluationActivity.class);
        intent.putExtra("examId", examId);
        // pagerId is the activity's paperId only in paper mode; every other mode sends the string
        // "0", read at click time.
        if (activity.isPaperMode()) {
            intent.putExtra("pagerId", activity.paperId);
        } else {
            intent.putExtra("pagerId", "0");
        }
        activity.startActivity(intent);
    }
}
