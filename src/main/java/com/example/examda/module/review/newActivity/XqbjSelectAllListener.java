/*
 * Selects every course in the activity's list whose bzNum is not "-1", then refreshes the tags and
 * the list. Nothing happens when hasUnselectedCourse reports no unselected course.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.review.model.ClassPackage;

class XqbjSelectAllListener implements OnClickListener {

	final NR13_XQBJActivity activity;

	XqbjSelectAllListener(NR13_XQBJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasUnselectedCourse()) {
			for (ClassPackage cp : activity.courseList) {
				if (!cp.getBzNum().equals("-1")) {
					cp.setSelected(true);
				}
			}

			activity.refreshTagLayout();
			activity.refreshCourseList();
		}
	}

}
