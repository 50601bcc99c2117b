/*
 * Handles a tap on a comment's content text. It stores the comment id in activity.lastText, tags
 * the view "click" and opens popup menu 1 anchored on it, then redraws the list so
 * CommentAdapter.getView applies the grey highlight.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

class CommentAdapterClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	private final CommentViewHolder2 holder;
	private final Comment item;

	CommentAdapterClickListener(CommentAdapter adapter, Comment item,
			CommentViewHolder2 holder) {
		super();
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.lastText = item.getId();
		holder.actionView.setTag("click");
		adapter.activity.showPopupMenu(1, holder.actionView);
		adapter.notifyDataSetChanged();
	}
}
