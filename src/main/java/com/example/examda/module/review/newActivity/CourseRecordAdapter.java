/*
 * List adapter for the playback records shown on NR06_ListViewActivity. A row is inflated once and
 * reused through the CourseRecordViewHolder kept in its tag. Each bind fills the texts from one
 * PlaybackRecord and attaches new DeleteClickListener and CourseRecordClickListener objects bound
 * to that record. DeleteRecordTask removes entries from the package-visible items list directly
 * and then calls notifyDataSetChanged.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.review.model.PlaybackRecord;

import java.util.ArrayList;
import java.util.List;

class CourseRecordAdapter extends BaseAdapter {
	final NR06_ListViewActivity activity;
	Context context;
	
	List items;

	public CourseRecordAdapter(NR06_ListViewActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList();
	}

	/**
	 * The caller's list itself is kept rather than a copy, so later removals through items also
	 * change the caller's list.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		CourseRecordViewHolder holder;
		
		if(view == null) {
			// The context must be an Activity for this cast to succeed, and the row is inflated
			// without a parent.
			view = ( (Activity) context).getLayoutInflater().inflate(2130903312, null);
			holder = new CourseRecordViewHolder(this, view);
			view.setTag(holder);
		}
		else {
			holder = (CourseRecordViewHolder)view.getTag();
		}
		
		final PlaybackRecord item = (PlaybackRecord)items.get(position);
		
		holder.titleView.setText(item.getAddTime());
		holder.timeView.setText(item.getMyClassName());
		holder.progressView.setText(2131166026);
		// Joins a label, the subject and the play time with a space between them.
		holder.infoView.setText(activity.getString(2131166027) + item.getSubject() + " " + item.getPlayTime());
		
		// Only row 0 hides its top line. Both branches set the visibility because a recycled row
		// keeps whatever state it had last.
		if(position == 0)
			holder.topLine.setVisibility(View.INVISIBLE);
		else
			holder.topLine.setVisibility(View.VISIBLE);
		
		// The listeners are replaced on every bind so that a recycled row never acts on the record
		// it showed before.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item));
		holder.clickArea.setOnClickListener(new CourseRecordClickListener(this, item));
		
		return view;
	}
}
