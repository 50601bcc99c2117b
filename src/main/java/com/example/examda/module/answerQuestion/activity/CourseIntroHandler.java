/*
 * A Runnable that hides the plusOneReplyView of the holder it was built with. It changes a view,
 * so it has to run on the main thread.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Takes down the reply's +1 label a second after a like.
 */
class CourseIntroHandler implements Runnable {
	final AskReplyListAdapter adapter;
	private final AnswerViewHolder holder;

	CourseIntroHandler(AskReplyListAdapter adapter, AnswerViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.plusOneReplyView.setVisibility(View.GONE);
	}
}
