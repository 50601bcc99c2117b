/*
 * Handles a tap on a comment's main text. It stores the tapped row's position, its holder and the
 * comment id on the activity, using the id as both the comment and the reply target. It then opens
 * the popup anchored to that text and redraws the list, so the adapter can highlight the tapped
 * text.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Discussion;

class CommentItemClickListener2 implements View.OnClickListener {
	final CommentListAdapter parent;
	
	private final ReplyViewHolder holder;
	private final int position;
	private final Discussion item;
	
	CommentItemClickListener2(CommentListAdapter parent, ReplyViewHolder holder, int position, Discussion item) {
		this.parent = parent;
		this.holder = holder;
		this.position = position;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// 标记一下当前的View，这样就可以在NotifyDataSetChanged重新绘制的时候判断哪个被点击了，并给它设置一个特殊背景了
		holder.firstTitle.setTag("click");
		parent.activity.position = position;
		parent.activity.holder = holder;
		parent.activity.commentId = item.getId();
		parent.activity.replyTo = item.getId();
		parent.activity.showPopup(holder.firstTitle);
		parent.notifyDataSetChanged();
	}
	
}
