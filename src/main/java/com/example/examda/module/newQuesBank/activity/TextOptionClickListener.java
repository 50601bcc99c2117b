/*
 * Click handler for a fill-in text field. Unless the question is revealed, it passes the clicked
 * TextView, the question id and the option index to the activity's input dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 单选
 */
class TextOptionClickListener implements View.OnClickListener {
	private final String examId;
	final NQ04_NewExActivity activity;
	private final int optionIndex;

	TextOptionClickListener(NQ04_NewExActivity paramNQ04_NewExActivity, String examId2, int optionIndex) {
		this.activity = paramNQ04_NewExActivity;
		this.examId = examId2;
		this.optionIndex = optionIndex;
	}

	public void onClick(View paramView) {
		if (activity.isRevealed(examId)) {
			return;
		}
		// The clicked view itself is cast, so this listener must be set on a TextView or a
		// subclass of it.
		TextView textView = (TextView) paramView;
		activity.showInputDialog(textView, examId, this.optionIndex);
	}
}
