/*
 * On click, calls markR29Done on the app-wide AppPreferences instance and then hides the view it
 * was given.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.account.AppPreferences;

class DismissBannerListener implements OnClickListener {

	private final View view;
	final NR01_CourseHomeActivity activity;

	DismissBannerListener(NR01_CourseHomeActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		AppPreferences.getInstance(activity.activity).markR29Done();
		view.setVisibility(View.GONE);
	}

}
