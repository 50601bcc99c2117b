/*
 * Flips one course's selected flag on click and sets its text colour from the state before the
 * flip: a selected course turns transparent and an unselected one turns red5, through the
 * activity's setTextColorWithTouch. The course list is then refreshed.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassPackage;

class XqbjSelectListener implements OnClickListener {

	private final ClassPackage course;
	final NR13_XQBJActivity activity;
	private final TextView textView;

	XqbjSelectListener(NR13_XQBJActivity activity, ClassPackage course,
			TextView textView) {
		this.activity = activity;
		this.course = course;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		if (course.isSelected()) {
			activity.setTextColorWithTouch(textView, R.color.transparent);
		} else {
			activity.setTextColorWithTouch(textView, R.color.red5);
		}
		course.setSelected(!course.isSelected());
		activity.refreshCourseList();
	}

}
