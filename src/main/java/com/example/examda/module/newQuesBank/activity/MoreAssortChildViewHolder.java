/*
 * Caches the views of one child row so a recycled row is rebound without looking its views up
 * again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 列表子项
 *
 */
class MoreAssortChildViewHolder
{
	final MoreAssortAdapter adapter;
	
	TextView titleView;
	TextView countView;
	TextView doneCountView;
	View dividerView;
	
	MoreAssortChildViewHolder(MoreAssortAdapter adapter)
	{
		this.adapter = adapter;
	}
}
