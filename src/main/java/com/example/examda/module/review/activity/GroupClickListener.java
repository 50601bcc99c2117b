/*
 * Click handler for a chapter header. The expanded state captured when the row was bound decides
 * whether the tap collapses or expands that group position in the screen's list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class GroupClickListener implements android.view.View.OnClickListener {
    final ReviewExpandableAdapter adapter;
    private final boolean expanded;
    private final int position;

	GroupClickListener(ReviewExpandableAdapter reviewexpandableadapter,
			boolean flag, int i) {
		adapter = reviewexpandableadapter;
		expanded = flag;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (expanded)
			adapter.activity.expandableListView.collapseGroup(position);
		else
			adapter.activity.expandableListView.expandGroup(position);
	}
}
