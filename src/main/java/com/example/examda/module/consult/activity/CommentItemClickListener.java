/*
 * Opens the news detail screen for the comment at a fixed list position. The comment's news id
 * goes to C20_NewsDetails as the "id" extra.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class CommentItemClickListener implements View.OnClickListener {

	final CommentsAdapter owner;

	private final int position;

	CommentItemClickListener(CommentsAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.owner.activity, C20_NewsDetails.class);
		// The position was captured when the row was bound, and the comment is looked up again at
		// click time.
		intent.putExtra("id", owner.owner.comments.get(position).getNewsId());
		owner.owner.startActivity(intent);
	}
}
