/*
 * Click handler that opens the question evaluation screen, sending the question id and a paper id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 题目评估
 */
class EvaluationClickListener implements View.OnClickListener {
	private final String examId;
	final NQ04_NewExActivity activity;

	EvaluationClickListener(NQ04_NewExActivity paramString, String examId2) {
		this.activity = paramString;
		this.examId = examId2;
	}

	public void onClick(View arg0) {
		Intent intent = new Intent(activity.activity, NQ24_QuestEvaluationActivity.class);
		intent.putExtra("examId", examId);
		// In paper mode the activity's pagerId is sent as the paper id. In any other mode the
		// string "0" is sent.
		if (activity.isPaperMode()) {
			intent.putExtra("pagerId", activity.pagerId);
		} else {
			intent.putExtra("pagerId", "0");
		}
		activity.startActivity(intent);
	}
}
