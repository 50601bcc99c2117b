/*
 * Called for every touch event on the box, not only presses, so the keyboard may be requested
 * several times in one tap; the false return passes each event on to the box.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the text box brings up the keyboard; the box itself still handles the touch.
 */
class AnswerEditTouchListener implements View.OnTouchListener {
	final AQ03_QuestionActivity activity;

	AnswerEditTouchListener(AQ03_QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.inputMethodManager.showSoftInput(activity.answerEdit, 0);
		return false;
	}
}
