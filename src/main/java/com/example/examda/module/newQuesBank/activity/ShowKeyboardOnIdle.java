/*
 * Asks the input method manager to show the keyboard for the field with no flags; returning false
 * removes this handler after its first run.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;
import android.widget.EditText;

/**
 * 消息队列空闲时弹出软键盘
 */
class ShowKeyboardOnIdle implements MessageQueue.IdleHandler {
    final NQ09_NewExamActivity activity;
    private final EditText input;

    ShowKeyboardOnIdle(NQ09_NewExamActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public boolean queueIdle() {
        activity.inputMethodManager.showSoftInput(input, 0);
        return false;
    }
}
