/*
 * Once added to a MessageQueue, it opens the soft keyboard for the EditText when the queue has no
 * pending messages.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;
import android.widget.EditText;

class ShowKeyboardIdleHandler implements MessageQueue.IdleHandler {
	private final EditText editText;
	final NQ04_NewExActivity activity;

	ShowKeyboardIdleHandler(NQ04_NewExActivity paramNQ04_NewExActivity,
                            EditText paramEditText) {
		this.activity = paramNQ04_NewExActivity;
		this.editText = paramEditText;
	}

	public boolean queueIdle() {
		activity.inputMethodManager.showSoftInput(editText, 0);
		// Returning false removes this handler after it runs, so the keyboard is requested only
		// once.
		return false;
	}
}
