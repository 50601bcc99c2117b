/*
 * Opens NQ18_QuestCorrectActivity with examId as the "examId" extra on every click, with no
 * exam-type check, unlike OpenCorrectClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class OpenCorrectDirectClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String examId;

    OpenCorrectDirectClickListener(final NQ09_NewExamActivity activity_, final String examId_) {
        this.activity = activity_;
        this.examId = examId_;
    }

    @Override
    public void onClick(final View view) {
        // activity.activity gives the context for the target class, and the start goes through the
        // exam activity.
        final Intent intent = new Intent();
        intent.setClass(activity.activity, NQ18_QuestCorrectActivity.class);
        intent.putExtra("examId", examId);
        activity.startActivity(intent);
    }
}
