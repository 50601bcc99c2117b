/*
 * Maps the checked radio button to a mode number and a theme, then rebuilds the reader screen
 * under that theme.
 */
package com.example.examda.module.eBook.activity;

import android.widget.RadioGroup;

import com.example.examda.R;

/**
 * Switches the reader between day (0), sepia (1) and night (2) mode: the mode is stored, the theme
 * applied and the pages built again on the new layout.
 */
class ReadModeChangeListener implements RadioGroup.OnCheckedChangeListener {

	final EB03_EbookNewReadActivity activity;

	ReadModeChangeListener(EB03_EbookNewReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rbtnNight) {
			activity.mCurMode = 2;
			activity.setTheme(R.style.ReadNightTheme);
		} else if (checkedId == R.id.rbtnSepia) {
			activity.mCurMode = 1;
			activity.setTheme(R.style.ReadSepiaTheme);
		} else {
			activity.mCurMode = 0;
			activity.setTheme(R.style.ReadDayTheme);
		}
		// The mode number is stored through appManager before the screen is rebuilt.
		activity.appManager.setRefreshInterval(activity.mContext, activity.mCurMode);
		// A theme applies only to views inflated after setTheme, so the layout is inflated again
		// to take the new look.
		activity.setContentView(R.layout.activity_group_activity);
		// The old view fields point at the discarded layout, so they must be bound again before
		// the pages are built.
		activity.bindViews(true);
		// Old page views belong to the old layout, so they are cleared before initPageViews builds
		// new ones.
		if (activity.pageViews != null) {
			activity.pageViews.clear();
		}
		activity.initPageViews();
	}
}
