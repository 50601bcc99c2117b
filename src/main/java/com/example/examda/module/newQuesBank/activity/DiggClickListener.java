/*
 * Starts a praise request for a top-level comment on the evaluation screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DiggClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final int position;
	private final CommentViewHolder holder;

	DiggClickListener(CommentAdapter adapter, int position, CommentViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A comment that is already praised is ignored. Otherwise the row's hint, icon and count
		// views, its position and its id are stored on the activity before request 4 starts, so
		// loadCallback knows which row to update.
		if (!adapter.activity.items.get(position).getIsDigg().equals("true")) {
			adapter.activity.feedbackView = holder.hintView;
			adapter.activity.markImage = holder.praiseIcon;
			adapter.activity.countView = holder.praiseCountView;
			adapter.activity.selectedPosition = position;
			adapter.activity.examId = adapter.activity.items.get(position).getId();
			adapter.activity.loader.execute(4, adapter.activity.loadCallback);
		}
	}
}
