/*
 * Opens AQ03_QuestionActivity with falg 4 and the current question id as sid. The details screen
 * waits for the result.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

/**
 * Adds to the question with pictures, voice or text (AQ03, falg 4); RESULT_OK reloads the details.
 */
class PictureClickListener implements View.OnClickListener {
	final AQ05_Ask_Details details;

	PictureClickListener(AQ05_Ask_Details details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(details.activity, AQ03_QuestionActivity.class);
		intent.putExtra("falg", 4);
		intent.putExtra("sid", details.questionId);
		// The details screen starts it, so the details screen's onActivityResult is the one that
		// receives request code 1.
		details.startActivityForResult(intent, 1);
	}
}
