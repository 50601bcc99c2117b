/*
 * Click handler that opens the question-correction screen for one question, passing its id as the
 * "examId" extra.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.constant.ExamType;

/**
 * 勘误 - 笔记模式下不打开题目勘误
 */
class ConditionalCorrectClickListener implements View.OnClickListener {
	private final String examId;
	final NQ04_NewExActivity activity;

	ConditionalCorrectClickListener(NQ04_NewExActivity paramString, String examId2) {
		this.activity = paramString;
		this.examId = examId2;
	}

	public void onClick(View arg0) {
		// When the activity's exam type is the notes type, this block is skipped and the click
		// does nothing.
		if (activity.examType != ExamType.QNOTESEXAMTYPE.code) {
			Intent intent = new Intent();
			intent.setClass(activity.activity, NQ18_QuestCorrectActivity.class);
			intent.putExtra("examId", examId);
			activity.startActivity(intent);
		}
	}
}
