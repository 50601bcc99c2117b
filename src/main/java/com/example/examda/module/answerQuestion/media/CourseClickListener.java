/*
 * Opens the course details screen for the course id captured when the row was bound, passing fixed
 * values for the free flag, class id and teacher id.
 */
package com.example.examda.module.answerQuestion.media;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class CourseClickListener implements View.OnClickListener {

	final QuestionAdapter owner;
	/**
	 * Each bind of a row creates a new listener, so a recycled row always carries the current
	 * item's course id.
	 */
	private final String courseId;

	CourseClickListener(QuestionAdapter owner, String paramString) {
		this.owner = owner;
		this.courseId = paramString;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.owner.context,
				NR10_CourseDetailsActivity.class);
		localIntent.putExtra("free", 0);
		localIntent.putExtra("courseId", this.courseId);
		localIntent.putExtra("myclassid", "0");
		localIntent.putExtra("teacherid", "0");
		localIntent.addFlags(268435456);
		this.owner.context.startActivity(localIntent);
	}
}
