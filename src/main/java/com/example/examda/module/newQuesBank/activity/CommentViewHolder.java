/*
 * Caches the child views of one comment row so that a recycled row skips the lookups.
 * CommentAdapter fills the fields once when the row is inflated, and the click listeners read them
 * back to update that same row.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommentViewHolder {
	LinearLayout replyContainer;
	TextView hintView;
	RelativeLayout itemRoot;
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView praiseCountView;
	TextView contentView;
	TextView moreRepliesView;
	ImageView praiseIcon;
	ImageView markerView;
	LinearLayout itemLayout;
	final CommentAdapter adapter;
	public CommentViewHolder(CommentAdapter a){
		adapter=a;
	}
}
