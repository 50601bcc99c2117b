/*
 * Handles the support tap on a top-level comment. When its status is 0, it sets loadType 1, stores
 * the comment's own id, the row position and the view holder on the owning screen, and starts task
 * 4.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.model.CommentReply;

class SingleItemClickListener implements OnClickListener {// 支持按钮监听
	private final CommentReply item;
	private final int position;
	private final CommentViewHolder3 viewHolder;
	final NewsCommentsAdapter holder;

	SingleItemClickListener(NewsCommentsAdapter holder, CommentReply item, int position,
			CommentViewHolder3 viewHolder) {
		this.holder = holder;
		this.item = item;
		this.position = position;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		if (item.getStatus() == 0) {
			holder.owner.loadType = 1;
			holder.owner.replyId = item.getId();
			holder.owner.position = position;
			holder.owner.holder = viewHolder;
			holder.owner.loader.execute(4, holder.owner.responseHandler);
		}
	}
}
