/*
 * Clearing audioUrl makes request 4 send the typed text rather than a recognized voice answer;
 * text that is only whitespace counts as empty.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Sends the typed answer to the question (request 4); an empty box sends nothing.
 */
class AnswerSendListener implements View.OnClickListener {
	final AQ04_Answer_Details activity;

	AnswerSendListener(AQ04_Answer_Details activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.inputEdit.getText().toString().trim().equals(""))
			return;
		activity.audioUrl = "";
		activity.loader.load(4, activity.handler);
	}
}
