/*
 * A Runnable that hides the holder's replyAddOneText. It changes a view, so it has to run on the
 * main thread.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Takes down the reply's +1 label a second after a like.
 */
class StopReplyAnimationRunnable implements Runnable {
	final AnswerListAdapter adapter;
	private final AnswerHolder holder;

	StopReplyAnimationRunnable(AnswerListAdapter adapter, AnswerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.replyAddOneText.setVisibility(View.GONE);
	}
}
