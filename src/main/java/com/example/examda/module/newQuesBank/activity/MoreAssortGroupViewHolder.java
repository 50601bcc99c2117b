/*
 * Caches one group header's indicator and title views so the header can be reused when the list
 * recycles it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 列表组项
 *
 */
class MoreAssortGroupViewHolder
{
	final MoreAssortAdapter adapter;
	
	View indicatorView;
	TextView titleView;
	
	MoreAssortGroupViewHolder(MoreAssortAdapter adapter)
	{
		this.adapter = adapter;
	}
}
