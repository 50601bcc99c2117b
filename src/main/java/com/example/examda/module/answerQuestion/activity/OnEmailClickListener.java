/*
 * A Runnable that hides the holder's plusOneAskView. It changes a view, so whoever posts it has to
 * run it on the main thread.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Takes down the question's +1 label a second after a like.
 */
class OnEmailClickListener implements Runnable {
	final AskReplyListAdapter adapter;
	private final AnswerViewHolder holder;

	OnEmailClickListener(AskReplyListAdapter adapter, AnswerViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.plusOneAskView.setVisibility(View.GONE);
	}
}
