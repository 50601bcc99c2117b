/*
 * Serves the fragment's prebuilt page views to a ViewPager, one page per entry in pageViews. Each
 * view is its own key: instantiateItem adds and returns the view, isViewFromObject compares by
 * identity, and destroyItem only detaches it, so the same view is added again when its page
 * returns.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The two pages of a subject's assessment report, made by the fragment.
 */
class ReportPagerAdapter extends PagerAdapter {
	final TabFragment fragment;

	ReportPagerAdapter(TabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) fragment.pageViews.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
