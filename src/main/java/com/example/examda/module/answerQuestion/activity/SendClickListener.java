/*
 * On click, copies the reply box text into the details screen's recognizedText and starts request
 * 4 with the details callback.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Sends the typed reply (request 4); an empty box sends nothing.
 */
class SendClickListener implements View.OnClickListener {
	final AQ05_Ask_Details details;

	SendClickListener(AQ05_Ask_Details details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		// Whitespace-only text counts as empty and sends nothing. Text that passes is sent
		// untrimmed.
		if (details.inputEdit.getText().toString().trim().equals(""))
			return;
		details.recognizedText = details.inputEdit.getText().toString();
		// lastText and speechDuration are reset before start(4), so the request goes out with an
		// empty lastText and a duration of 0.
		details.lastText = "";
		details.speechDuration = 0;
		details.loader.start(4, details.callback);
	}
}
