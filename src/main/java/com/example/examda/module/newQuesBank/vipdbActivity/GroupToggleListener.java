/*
 * Forwards a tap on a subject group's action area to VipSubjectAdapter.toggleGroup. It passes the
 * expanded state and position recorded when getGroupView created this listener.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {
	
	

	final VipSubjectAdapter adapter;

	private final boolean expanded;

	private final int groupPosition;

	GroupToggleListener(VipSubjectAdapter adapter, boolean expanded, int groupPosition) {
		this.adapter = adapter;
		this.expanded = expanded;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.toggleGroup(expanded, groupPosition);
	}
}
