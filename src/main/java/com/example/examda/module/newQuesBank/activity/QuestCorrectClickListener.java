/*
 * Click handler that opens the question-correction screen with the question id as "examId". Unlike
 * ConditionalCorrectClickListener, it also does this in notes mode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 勘误 - 题目勘误
 */
class QuestCorrectClickListener implements View.OnClickListener {
	private final String examId;
	final NQ04_NewExActivity activity;

	QuestCorrectClickListener(NQ04_NewExActivity paramString, String examId2) {
		this.activity = paramString;
		this.examId = examId2;
	}

	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity.activity, NQ18_QuestCorrectActivity.class);
		intent.putExtra("examId", examId);
		activity.startActivity(intent);
	}
}
