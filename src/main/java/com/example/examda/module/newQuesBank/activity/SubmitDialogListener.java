/*
 * Submit handler that counts the answered questions, flips canAdvance, sets status (3, -3) and
 * starts loader task 3. It then shows the timer dialog with the unanswered count and the whole
 * minutes left; the dialog's confirm button runs DialogConfirmListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.TimerDialog;

class SubmitDialogListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    SubmitDialogListener(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        final int answered;
        // useSecondaryList decides which question list the counter checks.
        if (this.activity.useSecondaryList) {
            answered = this.activity.answerCounter.countFilled(this.activity.mContext, this.activity.secondaryQuestions);
        }
        else {
            answered = this.activity.answerCounter.countFilled(this.activity.mContext, this.activity.questions);
        }
        // For example, questionCount 50 with 42 answered shows 8; remainingMillis 185000 shows 3
        // minutes, because integer division truncates.
        final int unanswered = this.activity.questionCount - answered;
        this.activity.canAdvance = !this.activity.canAdvance;
        this.activity.setExamStatus(3, -3);
        this.activity.loader.load(3, this.activity.requestCallback);
        TimerDialog.show(this.activity.mContext, new StringBuilder(String.valueOf(unanswered)).toString(), new StringBuilder(String.valueOf(this.activity.remainingMillis / 60000L)).toString(), new DialogConfirmListener(this));
    }
}
