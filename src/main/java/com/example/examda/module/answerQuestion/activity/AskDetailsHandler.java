/*
 * Runs the delayed steps posted to the question screen, choosing by what; each case only touches
 * fields of AQ05_Ask_Details. Case 2 reads inputVisible when the message arrives, so the latest
 * value wins. Case 3 shows the answer area in place of the question area and hides the send image.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Delayed steps of the question details: 1 reloads the list, 2 shows or hides the keyboard after
 * the input was switched, 3 takes down the recording tip.
 */
class AskDetailsHandler extends Handler {
	final AQ05_Ask_Details details;

	AskDetailsHandler(AQ05_Ask_Details details) {
		this.details = details;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			details.loader.start(2, details.callback);
			break;
		case 2:
			if (details.inputVisible) {
				details.inputEdit.requestFocus();
				details.inputMethodManager.showSoftInput(details.inputEdit, 0);
			} else {
				details.inputMethodManager.hideSoftInputFromWindow(details.inputEdit.getWindowToken(), 0);
			}
			break;
		case 3:
			details.questionLayout.setVisibility(View.GONE);
			details.answerLayout.setVisibility(View.VISIBLE);
			details.sendImage.setVisibility(View.GONE);
			break;
		}
	}
}
