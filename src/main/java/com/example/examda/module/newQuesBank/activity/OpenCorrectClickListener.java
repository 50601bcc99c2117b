/*
 * Opens NQ18_QuestCorrectActivity for one question with examId as the "examId" extra, except in
 * QNOTESEXAMTYPE exams, where the click does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.constant.ExamType;

class OpenCorrectClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String examId;

    OpenCorrectClickListener(final NQ09_NewExamActivity activity_, final String examId_) {
        this.activity = activity_;
        this.examId = examId_;
    }

    @Override
    public void onClick(final View view) {
        // The exam type is read at click time, not when the listener is built.
        if (activity.examType != ExamType.QNOTESEXAMTYPE.code) {
            final Intent intent = new Intent();
            intent.setClass(activity.activity, NQ18_QuestCorrectActivity.class);
            intent.putExtra("examId", examId);
            activity.startActivity(intent);
        }
    }
}
