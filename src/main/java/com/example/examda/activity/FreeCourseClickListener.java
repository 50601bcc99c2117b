/*
 * Click action for the located city shown in the status line: it sends the user to the Area found
 * from the location fix.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.model.Area;

class FreeCourseClickListener implements View.OnClickListener {
	final AnswerViewHolder parent;
	private final Area area;

	FreeCourseClickListener(AnswerViewHolder parent, Area area) {
		this.parent = parent;
		this.area = area;
	}

	@Override
	public void onClick(View v) {
		parent.activity.navigateTo(area);
	}
}
