/*
 * Handles taps on the activity's voice panel by swapping which of the activity's two input areas
 * is shown.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * The panel shown after images were picked: a tap brings back the press-to-talk button.
 */
class VoicePanelClickListener implements View.OnClickListener {
	final AQ03_QuestionActivity activity;

	VoicePanelClickListener(AQ03_QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// GONE rather than INVISIBLE, so the panel frees its space for the choose view.
		activity.voicePanel.setVisibility(View.GONE);
		activity.chooseView.setVisibility(View.VISIBLE);
	}
}
