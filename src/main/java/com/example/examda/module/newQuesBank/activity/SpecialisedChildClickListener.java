/*
 * Handles a tap on a specialised-list child row. While the list shows classes, it opens the mock
 * exam screen with the child's object id and the activity's class id. Otherwise it shows the
 * choice dialog that leads to course details.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.view.dialog.ChoiceDialog2;

/**
 * 列表子项点击监听
 *
 */
class SpecialisedChildClickListener implements OnClickListener
{
	final SpecialisedListAdapter adapter;
	
	private final int groupIndex;
	private final int childIndex;
	
	SpecialisedChildClickListener(SpecialisedListAdapter adapter, int groupIndex, int childIndex)
	{
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}
	
	@Override
	public void onClick(View v)
	{
		// The handler sets showingClasses from which half of the loaded pair was present, so the
		// same row can lead to either screen after a reload.
		if (adapter.activity.showingClasses)
		{
			Intent intent = new Intent(adapter.activity.activity, NQ07_MockExamActivity.class);
			intent.putExtra("spe", true);
			intent.putExtra("objectId", adapter.activity.groups.get(groupIndex).getSubClasses().get(childIndex).getObjectId());
			intent.putExtra("classId", adapter.activity.classId);
			adapter.activity.startActivity(intent);
		}
		else
		{
			// 弹出对话框，点击后进入课程详情
            ChoiceDialog2.show(adapter.activity.activity, new CourseDetailsClickListener(this, groupIndex, childIndex));
		}
	}
	
}
