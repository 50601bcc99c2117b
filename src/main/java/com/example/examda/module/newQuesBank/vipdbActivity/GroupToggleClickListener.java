/*
 * Collapses or expands one group of the activity's list, according to the expanded state captured
 * when the header was bound. A new listener is made on each bind, so that state stays current.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * 分组的事件监听。
 */
class GroupToggleClickListener implements View.OnClickListener {

	final GroupedQuesAdapter adapter;
	private final boolean expanded;
	private final int groupIndex;

	GroupToggleClickListener(GroupedQuesAdapter adapter, boolean flag, int i) {
		this.adapter = adapter;
		expanded = flag;
		groupIndex = i;
	}

	public void onClick(View v) {
		if (expanded)
			adapter.activity.listView.collapseGroup(groupIndex);
		else
			adapter.activity.listView.expandGroup(groupIndex);
	}
}
