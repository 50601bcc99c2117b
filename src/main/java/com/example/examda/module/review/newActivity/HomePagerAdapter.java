/*
 * ViewPager adapter over a fixed list of page views that are built beforehand. Each page view is
 * also its key object, so isViewFromObject is a plain identity check, instantiateItem adds the
 * page to the pager, and destroyItem removes the same view by its position.
 */
package com.example.examda.module.review.newActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class HomePagerAdapter extends PagerAdapter {

	private ArrayList pages;
	final NR01_CourseHomeActivity activity;

	public HomePagerAdapter(NR01_CourseHomeActivity activity, ArrayList pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position));
		return pages.get(position);
	}

}
