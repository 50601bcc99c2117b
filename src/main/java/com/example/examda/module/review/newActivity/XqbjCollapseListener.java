/*
 * Turns the activity's selectAll mode off and restyles the tabs; a click while the mode is already
 * off does nothing.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

class XqbjCollapseListener implements OnClickListener {

	final NR13_XQBJActivity activity;

	XqbjCollapseListener(NR13_XQBJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectAll) {
			activity.selectAll = false;
			activity.updateTabStyle();
		}
	}

}
