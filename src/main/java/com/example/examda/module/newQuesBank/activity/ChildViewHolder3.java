/*
 * Caches the views of one child row, so getChildView can reuse a recycled row through its tag
 * without repeating the lookups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder3 {
	TextView titleView;
	TextView countView;
	View dividerView;
	ImageView iconView;
	View clickView;
	final ExpandableQuestAdapter host;

	ChildViewHolder3(ExpandableQuestAdapter host) {
		this.host = host;
	}
}
