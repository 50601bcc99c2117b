/*
 * Opens the course details screen for one child row of the other-papers list. The course id is
 * read from the activity's items at click time, through the chain of child listener, adapter and
 * activity.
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
class MoreAssortCourseClickListener implements OnClickListener
{
	final MoreAssortChildClickListener listener;
	
	private final int groupIndex;
	private final int childIndex;
	
	MoreAssortCourseClickListener(MoreAssortChildClickListener listener, int groupIndex, int childIndex)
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
		// The positions were captured at bind time. If items was refilled before the click, they
		// may point to a different child.
		intent.putExtra("courseId", listener.adapter.activity.items.get(groupIndex).getSubClasses().get(childIndex).getObjectId());
		intent.putExtra("myclassid", "0");
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		listener.adapter.activity.startActivity(intent);
	}
	
}
