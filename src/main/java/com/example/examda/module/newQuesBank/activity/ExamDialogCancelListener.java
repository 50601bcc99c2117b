/*
 * Dialog button handler that calls goToExam(false) on the detail screen, reaching it through the
 * button listener that created it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExamDialogCancelListener implements View.OnClickListener {
    final ExamButtonListener parent;

    ExamDialogCancelListener(ExamButtonListener examdialoglistener) {
        parent = examdialoglistener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.goToExam(false);
    }
}
