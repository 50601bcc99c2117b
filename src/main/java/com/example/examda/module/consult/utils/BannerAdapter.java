/*
 * Serves the banner ViewPager from the helper's two-row pageViews table, mapping every pager
 * position back onto an item so the banner loops.
 */
package com.example.examda.module.consult.utils;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * adapter配置
 */
final class BannerAdapter extends PagerAdapter {
	final ConsultHelper mContext;

	BannerAdapter(ConsultHelper viewpagehelper) {
		mContext = viewpagehelper;
	}

	public int getColumnCount() {
		return mContext.pageViews[0].length;
	}

	@Override
	public void destroyItem(View v, int position, Object arg2) {
		((ViewPager) v).removeView((View) arg2);
	}

	@Override
	public int getCount() {
		// More than one item gives Integer.MAX_VALUE pages, so swiping never meets an end; one
		// item gives a single page.
		return getColumnCount() > 1 ? Integer.MAX_VALUE : getColumnCount();
	}

	@Override
	public Object instantiateItem(View v, int position) {
		Object obj = null;
		// With 3 items, position 7 maps to row 7/3%2 = 0 and column 7%3 = 1. If addView throws,
		// the view is removed from the pager and the call repeats.
		try {
			((ViewPager) v).addView(mContext.pageViews[position
					/ getColumnCount() % 2][position % getColumnCount()], 0);
			obj = mContext.pageViews[position / getColumnCount() % 2][position
					% getColumnCount()];
			
		} catch (Exception e) {
			((ViewPager) v).removeView(mContext.pageViews[position
					/ getColumnCount() % 2][position % getColumnCount()]);
			obj = instantiateItem(v, position);
		}
		return obj;

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
