/*
 * Opens the course-details screen for the course in the VIP page's new-message banner. It passes
 * the ClassIndex's class id, dCourseId and free-listen URL, uses getDownMyClassId as "myclassid",
 * and sends a "free" of 0 and a "teacherid" of "0".
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.ClassIndex;

class VipCourseClickListener implements View.OnClickListener
{
	private final ClassIndex course;
	final VipIntroHandler parent;

	VipCourseClickListener(VipIntroHandler parent, ClassIndex course)
	{
		this.parent = parent;
		this.course = course;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(parent.activity.activity,
				NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 0);
		intent.putExtra("courseId", course.getMyClassId());
		intent.putExtra("dCourseId", course.getDCourseId());
		intent.putExtra("url", course.getFreelistenUrl());
		// Unlike the other details listeners, this one passes a real class id as "myclassid"
		// rather than "0".
		intent.putExtra("myclassid", course.getDownMyClassId());
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		parent.activity.startActivity(intent);
	}
}
