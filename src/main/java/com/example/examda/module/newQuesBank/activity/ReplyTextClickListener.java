/*
 * Opens the action menu for a tapped comment text on the evaluation screen and marks that text to
 * be highlighted.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.Comment;

class ReplyTextClickListener implements android.view.View.OnClickListener {
	final CommentAdapter adapter;
	private final CommentViewHolder holder;
	private final int position;
	private final Comment comment;

	ReplyTextClickListener(CommentAdapter adapter, CommentViewHolder holder, int position,
			Comment comment) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// CommentAdapter.getView reads the "click" tag on the rebind forced below; it turns the
		// text gray and copies it into commentText.
		holder.contentView.setTag("click");
		adapter.activity.selectedPosition = position;
		adapter.activity.examId = adapter.activity.items.get(position).getId();
		// Your own comments open the menu in owner mode with their content. Other comments first
		// send praise feedback to this row's hint, icon and count views.
		if (adapter.activity.items.get(position).getIsMyNotes().equals("true")) {
			adapter.activity.showItemMenu(holder.contentView, true,
					comment.getContent());
		} else {
			adapter.activity.feedbackView = holder.hintView;
			adapter.activity.markImage = holder.praiseIcon;
			adapter.activity.countView = holder.praiseCountView;
			adapter.activity.showItemMenu(holder.contentView, false, null);
		}
		adapter.notifyDataSetChanged();
	}
}
