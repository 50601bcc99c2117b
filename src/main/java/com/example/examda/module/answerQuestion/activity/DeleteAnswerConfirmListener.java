/*
 * On click, starts a request through the activity's loader, with the activity's handler receiving
 * the result. The request number is chosen from the type given at construction.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Confirms deleting an answer (type 1, request 7) or a supplement of the question (type 3, request 11).
 */
class DeleteAnswerConfirmListener implements View.OnClickListener {
	final DeleteConfirmClickListener listener;
	private final int type;

	DeleteAnswerConfirmListener(DeleteConfirmClickListener listener, int type) {
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		// Every type other than 3, not just 1, sends request 7.
		listener.activity.loader.load(type == 3 ? 11 : 7, listener.activity.handler);
	}
}
