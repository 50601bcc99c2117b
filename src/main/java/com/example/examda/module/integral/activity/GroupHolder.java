/*
 * Looks up the group header's title view once per inflated view, so TaskExpandableAdapter can
 * reuse it through the view's tag.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 任务分组的holder
 */
class GroupHolder {

	final TaskExpandableAdapter	adapter;
	public TextView			title;

	public GroupHolder(TaskExpandableAdapter adapter, View root) {
		this.adapter = adapter;
		title = (TextView) root.findViewById( R.id.i_task_group );
	}
}
