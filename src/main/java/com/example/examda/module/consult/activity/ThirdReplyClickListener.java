/*
 * Handles a tap on the second inline reply. It sets loadType 3, stores the row's position and
 * holder, and takes the second reply's id as replyId. It then tags replyCountView for highlighting
 * and opens the popup anchored on that view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.CommentReply;

class ThirdReplyClickListener implements View.OnClickListener {

	final NewsCommentsAdapter owner;

	private final CommentViewHolder3 holder;

	private final int position;

	private final CommentReply item;

	ThirdReplyClickListener(NewsCommentsAdapter owner,
			CommentViewHolder3 holder, int position, CommentReply item) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		owner.owner.loadType = 3;
		holder.replyCountView.setTag("click");
		owner.owner.position = position;
		owner.owner.holder = holder;
		// This needs at least two replies, which is the only case in which the adapter fills
		// replyCountView.
		owner.owner.replyId = item.getReplies().get(1)
				.getId();
		owner.owner.showCommentPopup(holder.replyCountView);
		owner.notifyDataSetChanged();
	}
}
