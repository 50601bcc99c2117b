/*
 * Opens AQ03_QuestionActivity with falg 1 and the current course's class id. The list screen waits
 * for the result as request 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

/**
 * The ask button of my questions: a question in the current course's class (falg 1); coming back
 * with result 1 reloads the list.
 */
class StudentAskClickListener implements View.OnClickListener {
	final AQ02_StudentAnswerActivity this$0;

	StudentAskClickListener(AQ02_StudentAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this$0.activity, AQ03_QuestionActivity.class);
		intent.putExtra("falg", 1);
		// parseInt throws NumberFormatException if the class id is not a plain integer string, and
		// then the screen does not open.
		intent.putExtra("id", Integer.parseInt(this$0.appManager.getCurrentCourse(this$0.activity).getClassId()));
		this$0.startActivityForResult(intent, 1);
	}
}
