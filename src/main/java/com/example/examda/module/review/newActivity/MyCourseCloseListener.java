/*
 * Sets the app manager's shared needRefresh flag to true, then finishes the My Course screen.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

class MyCourseCloseListener implements OnClickListener {

	final NR02_MyCourseActivity activity;

	MyCourseCloseListener(NR02_MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.appManager.needRefresh = true;
		activity.finish();
	}

}
