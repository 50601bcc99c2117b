/*
 * Retry action used when the located province matched no city: a click starts locating again.
 */
package com.example.examda.activity;

import android.view.View;

class CourseViewHolder implements View.OnClickListener {
	final AnswerViewHolder parent;

	CourseViewHolder(AnswerViewHolder parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.startLocating();
	}
}
