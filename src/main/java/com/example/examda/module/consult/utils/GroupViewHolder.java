/*
 * Caches the title view of a group header row for SpecialExpandAdapter.getGroupView.
 */
package com.example.examda.module.consult.utils;

import android.widget.TextView;

public class GroupViewHolder {
	TextView titleView;
	final SpecialExpandAdapter adapter;
	public GroupViewHolder(SpecialExpandAdapter adapter) {
		this.adapter=adapter;
	}
}
