/*
 * Serves the tab pages' views to the ViewPager. The page count equals the number of TabPage
 * entries, and each position adds or removes that TabPage's page view. The view itself is returned
 * as the key, so isViewFromObject is a plain identity check.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 选项卡的适配器。
 */
class TabPagerAdapter extends PagerAdapter {

	final VA03_TabSubjectListActivity activity;

	TabPagerAdapter(VA03_TabSubjectListActivity tab) {
		activity = tab;
	}

	public int getCount() {
		return activity.tabPages.size();
	}

	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public int getItemPosition(Object obj) {
		return super.getItemPosition(obj);
	}

	public void destroyItem(View view, int i, Object obj) {
		((ViewPager) view)
				.removeView(((TabPage) activity.tabPages.get(i)).getPage());
	}

	public Object instantiateItem(View view, int i) {
		((ViewPager) view)
				.addView(((TabPage) activity.tabPages.get(i)).getPage());
		return ((TabPage) activity.tabPages.get(i)).getPage();
	}
}
