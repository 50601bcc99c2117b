/*
 * Holds the views of one specialised-list child row, including the arrow and flag images that the
 * adapter switches between class style and paper style.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表子项
 *
 */
class SpecialisedChildViewHolder
{
	final SpecialisedListAdapter adapter;
	
	TextView titleView;
	TextView countView;
	TextView doneCountView;
	ImageView arrowImage;
	ImageView flagImage;
	View dividerView;
	
	SpecialisedChildViewHolder(SpecialisedListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
