/*
 * Opens the course-details screen for one course when its view is clicked. It passes the course's
 * getMyClassId value as "courseId", an int "free" of 0, and "0" as both the class id and the
 * teacher id.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.CourseClass;

class CourseDetailsFreeListener implements View.OnClickListener
{
	private final CourseClass course;
	final CourseClickListener parent;

	CourseDetailsFreeListener(CourseClickListener parent, CourseClass course)
	{
		this.parent = parent;
		this.course = course;
	}

	@Override
	public void onClick(View v)
	{
		// The intent is built from the context field on the adapter's activity but is started
		// through that activity itself, so the adapter chain must still be attached when the click
		// arrives.
		Intent intent = new Intent(parent.adapter.activity.activity,
				NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 0);
		intent.putExtra("courseId", course.getMyClassId());
		intent.putExtra("myclassid", "0");
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		parent.adapter.activity.startActivity(intent);
	}
}
