/*
 * Caches the four text views of one comment row so CommentAdapter.getView does not look them up on
 * every bind.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class CommentViewHolder2 {

	final CommentAdapter adapter;
	public TextView timeView;
	public TextView titleView;
	public TextView priceView;
	public TextView actionView;

	public CommentViewHolder2(CommentAdapter adapter, View v) {
		super();
		this.adapter = adapter;
		this.titleView = (TextView) v.findViewById(R.id.courseTitle);
		this.priceView = (TextView) v.findViewById(R.id.coursePrice);
		this.actionView = (TextView) v.findViewById(R.id.action);
		// The empty tag is the "not clicked" marker that getView compares against "click"; without
		// it that equals call would run on a null tag.
		this.actionView.setTag("");
		this.timeView = (TextView) v.findViewById(R.id.createTime);
	}

}
