/*
 * Holds direct references to every subview of one comment row. The constructor looks each one up
 * once from the row view, so the adapter can rebind a recycled row without calling findViewById
 * again. All fields are public and set only in the constructor; callers read and update the views
 * through them.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 评论界面[ViewHolder模式]
 */
public class CommentViewHolder3 {

	public TextView titleView;
	public TextView timeView;
	public TextView replyCountView;
	public TextView contentView;
	public ImageView avatarView;
	public TextView nameView;
	public TextView dateView;
	public TextView supportCountView;
	public TextView supportView;
	public LinearLayout replyLayout;
	public LinearLayout supportLayout;
	public LinearLayout actionLayout;
	public TextView replyTextView;
	public TextView supportTextView;
	public TextView subContentView;
	public TextView subReplyView;
	public TextView subSupportView;
	public TextView subDateView;
	public ImageView replyIcon;
	public ImageView supportIcon;
	public ImageView moreIcon;
	public LinearLayout subCommentLayout;
	public LinearLayout subActionLayout;
	public TextView countView;
	public TextView footerView;

	/**
	 * Adapter that created this holder, as passed to the constructor.
	 */
	final NewsCommentsAdapter holder;

	public CommentViewHolder3(NewsCommentsAdapter holder, View view) {
		this.holder = holder;
		// Each cast assumes the row layout gives that id to a widget of the cast type. A different
		// widget type throws ClassCastException, and an id missing from the layout leaves the
		// field null.
		titleView = (TextView) view.findViewById(R.id.tv_title);
		// Only titleView, timeView and replyCountView get an initial tag, so their getTag()
		// returns a String rather than null from the start. A missing id for any of these three
		// throws NullPointerException here instead of later.
		titleView.setTag("");
		timeView = (TextView) view.findViewById(R.id.tv_time);
		timeView.setTag("");
		replyCountView = (TextView) view.findViewById(R.id.tv_reply_count);
		replyCountView.setTag("");
		contentView = (TextView) view.findViewById(R.id.tv_content);
		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		nameView = (TextView) view.findViewById(R.id.tv_user_name);
		dateView = (TextView) view.findViewById(R.id.tv_date);
		supportCountView = (TextView) view.findViewById(R.id.tv_support_count);
		supportView = (TextView) view.findViewById(R.id.tv_support);
		replyLayout = (LinearLayout) view.findViewById(R.id.layout_reply);
		supportLayout = (LinearLayout) view.findViewById(R.id.layout_support);
		actionLayout = (LinearLayout) view.findViewById(R.id.ll_action);
		replyTextView = (TextView) view.findViewById(R.id.tv_reply);
		supportTextView = (TextView) view.findViewById(R.id.tv_support2);
		subContentView = (TextView) view.findViewById(R.id.tv_sub_content);
		subReplyView = (TextView) view.findViewById(R.id.tv_reply2);
		subSupportView = (TextView) view.findViewById(R.id.tv_support_sub);
		subDateView = (TextView) view.findViewById(R.id.tv_date2);
		replyIcon = (ImageView) view.findViewById(R.id.iv_reply);
		supportIcon = (ImageView) view.findViewById(R.id.iv_support);
		moreIcon = (ImageView) view.findViewById(R.id.iv_more);
		subCommentLayout = (LinearLayout) view
				.findViewById(R.id.ll_sub_comment_layout);
		subActionLayout = (LinearLayout) view.findViewById(R.id.ll_sub_action);
		countView = (TextView) view.findViewById(R.id.tv_count);
		footerView = (TextView) view.findViewById(R.id.tv_content2);
	}
}
