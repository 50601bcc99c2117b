/*
 * Handles a tap on an other-papers child row by showing a choice dialog. The dialog's button opens
 * that row's course details, using the same group and child positions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.view.dialog.ChoiceDialog2;

/**
 * 列表子项点击监听
 *
 */
class MoreAssortChildClickListener implements OnClickListener
{
	final MoreAssortAdapter adapter;
	
	private final int groupIndex;
	private final int childIndex;
	
	MoreAssortChildClickListener(MoreAssortAdapter adapter, int groupIndex, int childIndex)
	{
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}
	
	@Override
	public void onClick(View v)
	{
		// 弹出对话框，点击后进入课程详情
        ChoiceDialog2.show(adapter.activity.activity, new MoreAssortCourseClickListener(this, groupIndex, childIndex));
	}
	
}
