/*
 * Handles the support tap on a comment row's first nested reply. When that reply's status is 0, it
 * stores the reply id, row position and view holder on the owning screen and starts task 4. Any
 * other status makes the tap do nothing.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.model.CommentReply;

class FirstOptionClickListener implements OnClickListener {// 第一条子支持按钮监听
	private final CommentReply item;
	private final int position;
	private final CommentViewHolder3 viewHolder;
	final NewsCommentsAdapter holder;

	FirstOptionClickListener(NewsCommentsAdapter holder, CommentReply item, int position,
			CommentViewHolder3 viewHolder) {
		this.holder = holder;
		this.item = item;
		this.position = position;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		// get(0) requires the item to have at least one reply; an empty list throws
		// IndexOutOfBoundsException.
		if (item.getReplies().get(0).getStatus() == 0) {
			// loadType 2 marks a first-reply support. The target id comes from that reply, not
			// from the parent comment.
			holder.owner.loadType = 2;
			holder.owner.replyId = item.getReplies().get(0).getId();
			holder.owner.position = position;
			holder.owner.holder = viewHolder;
			holder.owner.loader.execute(4, holder.owner.responseHandler);
		}

	}

}
