/*
 * Forwards a tap on a subject group's title to VipSubjectAdapter.toggleGroup. The title therefore
 * behaves like the icon and the action area, including the pay check.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class GroupTitleListener implements View.OnClickListener {

	
	final VipSubjectAdapter adapter;

	private final boolean expanded;

	private final int groupPosition;

	GroupTitleListener(VipSubjectAdapter adapter, boolean expanded, int groupPosition) {
		this.adapter = adapter;
		this.expanded = expanded;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.toggleGroup(expanded, groupPosition);
	}
}
