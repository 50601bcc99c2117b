/*
 * Opens NR10_CourseDetailsActivity for the course attached to the detail page, marked free with
 * teacher id "0".
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsDetail;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseEntryClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	CourseEntryClickListener(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.activity,
				NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 1);
		// Course and class ids come from topItems.get(0), so topItems must be non-empty when the
		// button is clicked.
		intent.putExtra("courseId", ((NewsDetail) activity.topItems
				.get(0)).getCourseId());
		intent.putExtra("myclassid", ((NewsDetail) activity.topItems
				.get(0)).getMyClassId());
		intent.putExtra("teacherid", "0");
		intent.addFlags(0x10000000);
		activity.startActivity(intent);
	}
}
