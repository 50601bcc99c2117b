/*
 * Caches the views of one AnswerListAdapter row, so a recycled row can be bound again without
 * looking up each view. The plain fields belong to the answer and the reply-prefixed fields to its
 * first reply.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one answer row with its first reply.
 */
class AnswerHolder {
	final AnswerListAdapter adapter;
	TextView timeText;
	TextView contentText;
	TextView supportText;
	TextView questionText;
	TextView addOneText;
	ImageView likeIcon;
	TextView replyNameText;
	TextView replyTimeText;
	TextView replyPraiseText;
	TextView replyContentText;
	TextView moreRepliesText;
	TextView replyAddOneText;
	ImageView avatarImage;
	ImageView typeIcon;
	ImageView replyLikeIcon;
	ImageView statusIcon;
	LinearLayout audioLayout;
	LinearLayout replyAudioLayout;
	LinearLayout referenceLayout;
	LinearLayout replyReferenceLayout;

	AnswerHolder(AnswerListAdapter adapter) {
		this.adapter = adapter;
	}
}
