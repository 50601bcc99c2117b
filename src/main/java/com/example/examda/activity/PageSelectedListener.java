/*
 * Keeps the selection indicator in step with the pager. When a page becomes current, the indicator
 * shows the selected drawable if indexOfUrl finds that page's URL, and the unselected one
 * otherwise. Scroll callbacks are ignored.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.examda.R;

/** 页面选择监听器 */
class PageSelectedListener implements ViewPager.OnPageChangeListener {

	final E04_CoolViewActivity activity;
	private final View indicator;

	PageSelectedListener(E04_CoolViewActivity activity, View indicator) {
		this.activity = activity;
		this.indicator = indicator;
	}

	@Override
	public void onPageScrollStateChanged(int position) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) {
		if (activity.indexOfUrl(activity.urls[position]) != -1) {
			int flag = R.drawable.ruk_indicator_select;
			indicator.setBackgroundResource(flag);
		}
		else {
			int flag = R.drawable.ruk_indicator_not_selected;
			indicator.setBackgroundResource(flag);
		}
	}
}
