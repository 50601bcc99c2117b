/*
 * Opens another C06_MoreComments screen for this comment. The current screen's "id" and "domain"
 * extras are passed on, and the whole item goes under "all".
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.model.CommentReply;

class MoreCommentsClickListener implements OnClickListener {// 查看更多按钮监听
	private final CommentReply item;
	final NewsCommentsAdapter holder;

	MoreCommentsClickListener(NewsCommentsAdapter holder, CommentReply item) {
		this.holder = holder;
		this.item = item;

	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(holder.owner.activity,
				C06_MoreComments.class);
		intent.putExtra("id", holder.owner.getIntent().getStringExtra("id"));
		intent.putExtra("domain",
				holder.owner.getIntent().getStringExtra("domain"));
		// The item must be Serializable or Parcelable for putExtra to accept it.
		intent.putExtra("all", item);
		holder.owner.startActivity(intent);
	}
}
