/*
 * Turns the record button's press into startRecording and its release into stopRecording on
 * AQ04_Answer_Details. Returning true claims the whole gesture so that the release arrives here;
 * move and cancel events do nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按住说话: pressing the record button dictates an answer, releasing it ends the recording.
 */
class AnswerRecordTouchListener implements View.OnTouchListener {
	final AQ04_Answer_Details activity;

	AnswerRecordTouchListener(AQ04_Answer_Details activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			activity.startRecording();
		else if (event.getAction() == MotionEvent.ACTION_UP)
			activity.stopRecording();
		return true;
	}
}
