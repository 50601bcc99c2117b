/*
 * Dialog button handler that starts loader task 4 on the detail screen with its taskListener,
 * instead of opening the exam directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class LoginDialogRetryListener implements View.OnClickListener {
    final ExamButtonListener parent;

    LoginDialogRetryListener(ExamButtonListener examdialoglistener) {
        parent = examdialoglistener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.loader.startTask(4, parent.activity.taskListener);
    }
}
