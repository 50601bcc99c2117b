/*
 * Keeps the helper's autoPlay flag in step with scrolling, so the auto tick skips advancing
 * mid-swipe, and passes each selected position to selectPage as an item index.
 */
package com.example.examda.module.consult.utils;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class BannerPageListener implements OnPageChangeListener {
	final ConsultHelper mContext;

	BannerPageListener(ConsultHelper viewpagehelper) {
		mContext = viewpagehelper;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		mContext.autoPlay = true;

	}

	@Override
	public void onPageScrolled(int p1, float p2, int p3) {
		mContext.autoPlay = p2 == 0;

	}

	@Override
	public void onPageSelected(int position) {
		mContext.autoPlay = true;
		mContext.selectPage(position % mContext.adapter.getColumnCount());
	}
}
