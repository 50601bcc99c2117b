/*
 * Handles the support tap on a comment row's second nested reply. When that reply's status is 0,
 * it stores the reply id, row position and view holder on the owning screen and starts task 4.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.model.CommentReply;

class SecondOptionClickListener implements OnClickListener {// 第二条子支持按钮监听
	private final CommentReply item;
	private final int position;
	private final CommentViewHolder3 viewHolder;
	final NewsCommentsAdapter holder;

	SecondOptionClickListener(NewsCommentsAdapter holder, CommentReply item, int position,
			CommentViewHolder3 viewHolder) {
		this.holder = holder;
		this.item = item;
		this.position = position;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		// loadType is set to 3 on every click, even when the reply's status is not 0 and no
		// request follows.
		holder.owner.loadType = 3;
		// get(1) requires at least two replies; a shorter list throws IndexOutOfBoundsException.
		if (item.getReplies().get(1).getStatus() == 0) {
			holder.owner.replyId = item.getReplies().get(1).getId();
			holder.owner.position = position;
			holder.owner.holder = viewHolder;
			holder.owner.loader.execute(4, holder.owner.responseHandler);
		}
	}
}
