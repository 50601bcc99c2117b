/*
 * On click, has the activity reached through the owning DeleteQuestionClickListener load request
 * 8, with that activity's handler receiving the result.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Confirms deleting the question (request 8).
 */
class DeleteQuestionConfirmListener implements View.OnClickListener {
	final DeleteQuestionClickListener listener;

	DeleteQuestionConfirmListener(DeleteQuestionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.loader.load(8, listener.activity.handler);
	}
}
