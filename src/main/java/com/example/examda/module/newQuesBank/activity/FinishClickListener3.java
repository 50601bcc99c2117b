/*
 * Click handler that finishes the exam activity; onFailure uses it as the cancel button of the
 * 10007 dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final ExamActivityHandler handler;

    FinishClickListener3(ExamActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.finish();
    }
}
