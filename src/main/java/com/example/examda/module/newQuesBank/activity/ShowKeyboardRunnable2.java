/*
 * Runnable that asks the activity's input method manager to show the soft keyboard for the field,
 * with no flags, on every run.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.EditText;

class ShowKeyboardRunnable2 implements Runnable {
    final NQ09_NewExamActivity activity;
    private final EditText input;

    ShowKeyboardRunnable2(NQ09_NewExamActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public void run() {
        activity.inputMethodManager.showSoftInput(input, 0);
    }
}
