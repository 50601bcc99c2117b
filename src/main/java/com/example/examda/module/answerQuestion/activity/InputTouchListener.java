/*
 * On every touch of the reply box, asks the input method manager to show the keyboard for that
 * box.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the reply box brings up the keyboard; the box itself still handles the touch.
 */
class InputTouchListener implements View.OnTouchListener {
	final AQ05_Ask_Details details;

	InputTouchListener(AQ05_Ask_Details details) {
		this.details = details;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		details.inputMethodManager.showSoftInput(details.inputEdit, 0);
		// Returning false leaves the event unconsumed, so the box's own touch handling still runs
		// after the keyboard request.
		return false;
	}
}
