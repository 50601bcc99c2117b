/*
 * Runs the question screen's delayed UI steps on the looper of the thread that created it,
 * choosing the step by msg.what. Codes other than 1, 2 and 3 are ignored.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Delayed steps of the question screen: 1 opens the keyboard on the text box, 2 picks an image,
 * 3 takes down the recording tip after a too short or too long recording.
 */
class QuestionHandler extends Handler {
	final AQ03_QuestionActivity activity;

	QuestionHandler(AQ03_QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Focus is requested first, because showSoftInput opens the keyboard only for a view
			// that has focus.
			activity.answerEdit.requestFocus();
			activity.inputMethodManager.showSoftInput(activity.answerEdit, 0);
			break;
		case 2:
			activity.pickImage();
			break;
		case 3:
			// Hides the tip and the stop image and shows the button panel again in their place.
			activity.tipPanel.setVisibility(View.GONE);
			activity.stopImage.setVisibility(View.GONE);
			activity.buttonPanel.setVisibility(View.VISIBLE);
			break;
		}
	}
}
