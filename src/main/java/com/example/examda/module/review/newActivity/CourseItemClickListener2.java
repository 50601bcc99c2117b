/*
 * Opens NR10_CourseDetailsActivity for a tapped course-list row and picks the intent extras from
 * the course's shape.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.review.model.ClassPackage;

class CourseItemClickListener2 implements OnClickListener {

	private final ClassPackage course;
	final CourseListAdapter adapter;

	CourseItemClickListener2(CourseListAdapter adapter, ClassPackage course) {
		this.adapter = adapter;
		this.course = course;
	}

	@Override
	public void onClick(View v) {
		Intent detail = new Intent(adapter.activity.activity,
				NR10_CourseDetailsActivity.class);
		// A combined course (zhuheTf 1) or one with children is passed by myclassid with free 1
		// and courseId "0". Any other course passes its class id as courseId, with free 3 and
		// myclassid "0". teacherid is "0" in both cases.
		if (course.getZhuheTf() == 1 || course.getChildren().size() > 0) {
			detail.putExtra("free", 1);
			detail.putExtra("courseId", "0");
			detail.putExtra("myclassid", course.getMyClassId());
			detail.putExtra("teacherid", "0");
		} else {
			detail.putExtra("free", 3);
			detail.putExtra("courseId", course.getMyClassId());
			detail.putExtra("myclassid", "0");
			detail.putExtra("teacherid", "0");
		}
		detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.activity.startActivity(detail);
	}

}
