/*
 * Opens the course details screen for one child row of the specialised list. The course id is read
 * from the activity's groups when the dialog button is clicked, through the chain of child
 * listener, adapter and activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

/**
 * 课程详情监听
 *
 */
class CourseDetailsClickListener implements OnClickListener
{
	final SpecialisedChildClickListener listener;
	
	private final int groupIndex;
	private final int childIndex;
	
	CourseDetailsClickListener(SpecialisedChildClickListener listener, int groupIndex, int childIndex)
	{
		this.listener = listener;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(listener.adapter.activity.activity, NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 3);
		// The indices were captured when the row was bound. If groups was reloaded since then,
		// they address whatever now sits at those positions.
		intent.putExtra("courseId", listener.adapter.activity.groups.get(groupIndex).getSubClasses().get(childIndex).getObjectId());
		intent.putExtra("myclassid", "0");
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		listener.adapter.activity.startActivity(intent);
	}
	
}
