/*
 * Handles a tap on a top-level comment's text. It records the chosen row in C05_NewsComments,
 * marks the text for highlighting and opens the comment popup over it.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.CommentReply;

class CommentPraiseClickListener implements View.OnClickListener {

	final NewsCommentsAdapter owner;

	private final CommentViewHolder3 holder;

	private final int position;

	private final CommentReply item;

	CommentPraiseClickListener(NewsCommentsAdapter owner,
			CommentViewHolder3 holder, int position, CommentReply item) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// loadType 1 makes PopupActionListener check the comment's own status rather than a
		// reply's status.
		owner.owner.loadType = 1;
		// The "click" tag makes the next getView highlight this text and copy it into
		// selectedText, and notifyDataSetChanged below triggers that rebind.
		holder.titleView.setTag("click");
		owner.owner.position = position;
		owner.owner.holder = holder;
		owner.owner.replyId = item.getId();
		owner.owner.showCommentPopup(holder.titleView);
		owner.notifyDataSetChanged();
	}
}
