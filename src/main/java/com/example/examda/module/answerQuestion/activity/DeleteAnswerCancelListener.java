/*
 * A click listener whose onClick does nothing itself. It keeps the DeleteConfirmClickListener it
 * was given but does not read it here.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * The delete confirmation's cancel button: the dialog closes itself, nothing is deleted.
 */
class DeleteAnswerCancelListener implements View.OnClickListener {
	final DeleteConfirmClickListener listener;

	DeleteAnswerCancelListener(DeleteConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
	}
}
