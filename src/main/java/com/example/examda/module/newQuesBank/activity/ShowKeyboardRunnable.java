/*
 * Runnable that asks the activity's InputMethodManager to show the soft keyboard for the given
 * EditText with flags 0. Unlike ShowKeyboardIdleHandler, it runs whenever it is scheduled, not
 * only when the queue is idle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {
	private final EditText editText;
	final NQ04_NewExActivity activity;

	ShowKeyboardRunnable(NQ04_NewExActivity paramNQ04_NewExActivity,
                         EditText paramEditText) {
		this.activity = paramNQ04_NewExActivity;
		this.editText = paramEditText;
	}

	public void run() {
		activity.inputMethodManager.showSoftInput(editText, 0);
	}
}
