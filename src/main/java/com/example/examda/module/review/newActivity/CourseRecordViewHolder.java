/*
 * Holds the views of one playback record row. They are found by id once, when CourseRecordAdapter
 * inflates the row, so binds of a recycled row skip findViewById.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

class CourseRecordViewHolder {
	final CourseRecordAdapter adapter;
	
	public View topLine;
	public TextView titleView;
	public View deleteButton;
	public TextView timeView;
	public TextView progressView;
	public TextView infoView;
	public View clickArea;
	
	/**
	 * findViewById returns null for an id missing from the inflated layout. Such a field would
	 * then fail when getView first uses it.
	 */
	public CourseRecordViewHolder(CourseRecordAdapter adapter, View view) {
		this.adapter = adapter;
		
		this.clickArea = (View)view.findViewById(2131362217);
		this.topLine = (View)view.findViewById(2131363327);
		this.titleView = (TextView)view.findViewById(2131363330);
		this.deleteButton = (View)view.findViewById(2131363331);
		this.timeView = (TextView)view.findViewById(2131363332);
		this.progressView = (TextView)view.findViewById(2131363333);
		this.infoView = (TextView)view.findViewById(2131363334);
	}
}
