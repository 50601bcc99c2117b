/*
 * Caches the row container and the tag text view of one tag row for CourseGroupAdapter, found once
 * in the constructor from the inflated row view.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ItemViewHolder
{
	public View container;
	public TextView titleView;

	final CourseGroupAdapter parent;

	public ItemViewHolder(CourseGroupAdapter parent, View view)
	{
		this.parent = parent;
		// 行
		container = view.findViewById(R.id.ll_nr11_item);
		// TAG
		titleView = (TextView) view.findViewById(R.id.tv_nr11_tag);
	}
}
