/*
 * Caches the views of one group row; toggleView is the button that starts the chapter's exercise,
 * not the expand toggle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder3 {
	TextView titleView;
	TextView countView;
	View dividerView;
	ImageView iconView;
	View toggleView;
	final ExpandableQuestAdapter host;

	GroupViewHolder3(ExpandableQuestAdapter host) {
		this.host = host;
	}
}
