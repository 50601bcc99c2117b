/*
 * Click handler for a blank-fill answer button. Unless the question is already revealed, it reads
 * the button's label and hands it to the activity as the chosen answer.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

/**
 * 点击填空按钮 => 提交答案
 */
class AnswerClickListener implements View.OnClickListener {
	private final String answerType;
	private final String examId;
	private final View view;
	final NQ04_NewExActivity activity;
	private final Button button;

	AnswerClickListener(NQ04_NewExActivity paramString1, String examId2, Button btn,
                        String answerType2, View view2) {
		this.activity = paramString1;
		this.examId = examId2;
		this.button = btn;
		this.answerType = answerType2;
		this.view = view2;
	}

	public void onClick(View arg0) {
		if (activity.isRevealed(examId)) {
			return;
		}
		String answer = button.getText().toString();
		// examId fills both of the first two slots. answerType goes in the slot where
		// ButtonAnswerClickListener passes its option id.
		activity.onSingleChoiceSelected(examId, examId, answer, answerType, view);
	}
}
