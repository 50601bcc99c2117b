/*
 * Expands or collapses one group of the chapter list when its row is tapped. The expanded flag is
 * captured at bind time, so the adapter rebuilds this listener on every getGroupView to keep it
 * matching the row's current state.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {

	private final boolean expanded;
	private final int groupIndex;
	final ExpandableQuestAdapter host;

	GroupToggleListener(ExpandableQuestAdapter host, boolean expanded,
			int groupIndex) {
		this.host = host;
		this.expanded = expanded;
		this.groupIndex = groupIndex;
	}

	@Override
	public void onClick(View view) {
		if (!this.expanded)
			host.host.expandList.expandGroup(this.groupIndex);
		else {
			host.host.expandList.collapseGroup(this.groupIndex);
		}
	}
}
