/*
 * Retry action shown when no location could be read: a click starts locating again.
 */
package com.example.examda.activity;

import android.view.View;

class CourseAdapter implements View.OnClickListener {
	final AnswerViewHolder parent;

	CourseAdapter(AnswerViewHolder parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.startLocating();
	}
}
