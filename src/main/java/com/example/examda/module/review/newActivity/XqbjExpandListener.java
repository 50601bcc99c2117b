/*
 * Turns the activity's selectAll mode on and restyles the tabs; a click while the mode is already
 * on does nothing.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

class XqbjExpandListener implements OnClickListener {

	final NR13_XQBJActivity activity;

	XqbjExpandListener(NR13_XQBJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.selectAll) {
			activity.selectAll = true;
			activity.updateTabStyle();
		}
	}

}
