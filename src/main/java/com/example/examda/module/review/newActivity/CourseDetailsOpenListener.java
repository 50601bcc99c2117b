/*
 * Opens the course-details screen for a course when its view is clicked. It matches the
 * free-course listener except that "courseId" comes from getNewMyClassId, and the "myclassid" and
 * "teacherid" extras are both fixed at "0".
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.CourseClass;

class CourseDetailsOpenListener implements View.OnClickListener
{
	private final CourseClass course;
	final CourseClickListener parent;

	CourseDetailsOpenListener(CourseClickListener parent, CourseClass course)
	{
		this.parent = parent;
		this.course = course;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(parent.adapter.activity.activity,
				NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 0);
		// This is the only extra that differs from CourseDetailsFreeListener, so changing the
		// details screen's use of "courseId" affects both listeners.
		intent.putExtra("courseId", course.getNewMyClassId());
		intent.putExtra("myclassid", "0");
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		parent.adapter.activity.startActivity(intent);
	}
}
