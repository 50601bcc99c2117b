/*
 * Handles a tap on the first inline reply. It sets loadType 2, stores the row's position and
 * holder, and takes the first reply's id as replyId. It then tags timeView for highlighting and
 * opens the popup anchored on that view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.CommentReply;

class SecondReplyClickListener implements View.OnClickListener {

	final NewsCommentsAdapter owner;

	private final CommentViewHolder3 holder;

	private final int position;

	private final CommentReply item;

	SecondReplyClickListener(NewsCommentsAdapter owner,
			CommentViewHolder3 holder, int position, CommentReply item) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		owner.owner.loadType = 2;
		holder.timeView.setTag("click");
		owner.owner.position = position;
		owner.owner.holder = holder;
		// This needs at least one reply, which is the only case in which the adapter fills
		// timeView.
		owner.owner.replyId = item.getReplies().get(0)
				.getId();
		owner.owner.showCommentPopup(holder.timeView);
		owner.notifyDataSetChanged();
	}
}
