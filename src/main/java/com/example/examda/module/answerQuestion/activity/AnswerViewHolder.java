/*
 * Caches the views of one AskReplyListAdapter row; they are looked up once when the row is
 * inflated and reused through the row's tag. The ask fields serve the question at position 0, the
 * reply fields serve every later reply, and the two roots are the row's click areas.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one row of a question's details: the question part (ask) and the reply part (message).
 */
class AnswerViewHolder {
	final AskReplyListAdapter adapter;
	TextView titleView;
	TextView timeView;
	TextView askCountView;
	TextView contentView;
	TextView plusOneAskView;
	TextView updateTimeView;
	TextView createTimeView;
	TextView replyCountView;
	TextView plusOneReplyView;
	TextView replyContentView;
	TextView extraView;
	ImageView avatarView;
	ImageView rankView;
	ImageView askLikeIcon;
	ImageView replyLikeIcon;
	ImageView statusIcon;
	LinearLayout askImageContainer;
	LinearLayout replyImageContainer;
	LinearLayout askQuoteContainer;
	LinearLayout replyQuoteContainer;
	RelativeLayout replyRoot;
	RelativeLayout askRoot;

	AnswerViewHolder(AskReplyListAdapter adapter) {
		this.adapter = adapter;
	}
}
