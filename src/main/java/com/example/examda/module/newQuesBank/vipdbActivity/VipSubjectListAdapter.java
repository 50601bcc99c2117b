/*
 * The refresh list shows at most one row, and that row is always the activity's expandable list
 * view, so the subjects scroll and expand inside the refresh list.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The pull-to-refresh list's one row: the expandable list of subjects or chapters.
 */
class VipSubjectListAdapter extends BaseAdapter {
	final VA04_VipSubjectListActivity activity;

	VipSubjectListAdapter(VA04_VipSubjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// No row while the expandable adapter has no groups, so an empty result leaves the refresh
		// list empty.
		return activity.expandAdapter.getGroupCount() > 0 ? 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.expandListView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return activity.expandListView;
	}
}
