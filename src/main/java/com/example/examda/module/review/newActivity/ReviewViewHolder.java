/*
 * Caches the views of one class index row. They are found by id once, when ReviewListAdapter
 * inflates the layout, and then read on every bind. clickArea uses the same id as in the playback
 * record row.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ReviewViewHolder {
	final ReviewListAdapter adapter;
	public View topLine;
	public View bottomLine;
	public ImageView statusIcon;
	public TextView titleView;
	public View clickArea;
	
	public ReviewViewHolder(ReviewListAdapter adapter, View view) {
		this.adapter = adapter;
		this.clickArea = (View)view.findViewById(2131362217);
		this.topLine = (View)view.findViewById(2131363320);
		this.bottomLine = (View)view.findViewById(2131363322);
		this.titleView = (TextView)view.findViewById(2131363324);
		this.statusIcon = (ImageView)view.findViewById(2131363321);
	}
}
