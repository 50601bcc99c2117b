/*
 * Moves the given ViewPager to a fixed page index when its tab is clicked. Any page change
 * listeners registered on the pager then react to the change.
 */
package com.example.examda.module.review.newActivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;

class TabClickListener2 implements OnClickListener {

	private final ViewPager pager;
	private final int index;
	final NR01_CourseHomeActivity activity;

	TabClickListener2(NR01_CourseHomeActivity activity, ViewPager pager,
			int index) {
		this.activity = activity;
		this.pager = pager;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(index);
	}

}
