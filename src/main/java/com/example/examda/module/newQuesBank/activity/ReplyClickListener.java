/*
 * Starts a praise request for one reply inside a comment row on the evaluation screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.Comment;

class ReplyClickListener implements android.view.View.OnClickListener {
	final CommentAdapter adapter;
	private final TextView replyNameView;
	private final ImageView praiseIcon;
	private final TextView praiseCountView;
	private final int position;
	private final int i;
	private final Comment comment;

	ReplyClickListener(CommentAdapter adapter, TextView replyNameView, ImageView praiseIcon,
			TextView praiseCountView, int position, int i, Comment comment) {
		this.adapter = adapter;
		this.replyNameView = replyNameView;
		this.praiseIcon = praiseIcon;
		this.praiseCountView = praiseCountView;
		this.position = position;
		this.i = i;
		this.comment = comment;
	}

	/**
	 * The reply text view that addReplyView passed in becomes the activity's feedback view, along
	 * with the row's icon and count views. Position and child index i record which reply of which
	 * comment was tapped, and examId takes the reply's own id before request 4 runs on
	 * loadCallback.
	 */
	@Override
	public void onClick(View v) {
		adapter.activity.feedbackView = replyNameView;
		adapter.activity.markImage = praiseIcon;
		adapter.activity.countView = praiseCountView;
		adapter.activity.selectedPosition = position;
		adapter.activity.selectedChild = i;
		adapter.activity.examId = comment.getId();
		adapter.activity.loader.execute(4, adapter.activity.loadCallback);
	}
}
