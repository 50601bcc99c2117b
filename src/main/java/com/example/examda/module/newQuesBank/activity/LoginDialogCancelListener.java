/*
 * Dialog button handler that calls goToExam(false) on the detail screen, reaching it through the
 * button listener that created it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class LoginDialogCancelListener implements View.OnClickListener {
    final ExamButtonListener parent;

    LoginDialogCancelListener(ExamButtonListener examdialoglistener) {
        parent = examdialoglistener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.goToExam(false);
    }
}
