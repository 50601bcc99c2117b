/*
 * Caches a specialised-list group header's indicator and title views so recycled headers are
 * rebound without new lookups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 列表组项
 *
 */
class SpecialisedGroupViewHolder
{
	final SpecialisedListAdapter adapter;
	
	View indicatorView;
	TextView titleView;
	
	SpecialisedGroupViewHolder(SpecialisedListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
