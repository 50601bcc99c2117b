/*
 * Toggles a group of VipChapterAdapter's list open or closed. The direction comes from the
 * expanded state captured when the row was bound. Afterwards it refreshes the activity's list
 * adapter, and no payment check is applied.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class GroupExpandListener implements View.OnClickListener {

	final VipChapterAdapter owner;

	private final boolean expanded;

	private final int groupPosition;

	GroupExpandListener(VipChapterAdapter owner, boolean expanded, int groupPosition) {
		this.owner = owner;
		this.expanded = expanded;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		if (expanded) {
			owner.activity.expandListView.collapseGroup(groupPosition);
		} else {
			owner.activity.expandListView.expandGroup(groupPosition);
		}
		owner.activity.listAdapter.notifyDataSetChanged();
	}
}
