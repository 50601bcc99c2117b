/*
 * A Runnable that hides the holder's addOneText. It changes a view, so it has to run on the main
 * thread.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Takes down the answer's +1 label a second after a like.
 */
class StopAnswerAnimationRunnable implements Runnable {
	final AnswerListAdapter adapter;
	private final AnswerHolder holder;

	StopAnswerAnimationRunnable(AnswerListAdapter adapter, AnswerHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.addOneText.setVisibility(View.GONE);
	}
}
