/*
 * Opens the action menu when the text of a reply is tapped on the evaluation screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.Comment;

class ReplyContentClickListener implements android.view.View.OnClickListener {
	final CommentAdapter adapter;
	private final int position;
	private final Comment comment;
	private final TextView commentView;
	private final TextView replyTextView;
	private final ImageView praiseIcon;
	private final TextView praiseCountView;
	

	ReplyContentClickListener(CommentAdapter adapter, int position, Comment comment,
			TextView contentView, TextView replyTextView, ImageView praiseIcon,
			TextView praiseCountView) {
		this.adapter = adapter;
		this.position = position;
		this.comment = comment;
		this.commentView = contentView;
		this.replyTextView = replyTextView;
		this.praiseIcon = praiseIcon;
		this.praiseCountView = praiseCountView;
	}

	@Override
	public void onClick(View v) {
		// The selection and examId are set from the reply first, whichever branch runs. Your own
		// replies open the menu in owner mode with the text to act on. Other replies open it
		// without text, after the reply row's text, icon and count views are stored as targets for
		// a later praise.
		adapter.activity.selectedPosition = position;
		adapter.activity.examId = comment.getId();
		if (comment.getIsMyNotes().equals("true")) {
			adapter.activity.showItemMenu(commentView, true,
					comment.getContent());
		} else {
			adapter.activity.feedbackView = replyTextView;
			adapter.activity.markImage = praiseIcon;
			adapter.activity.countView = praiseCountView;
			adapter.activity.showItemMenu(commentView, false, null);
		}
	}
}
