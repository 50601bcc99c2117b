/*
 * Feeds the detail screen's ViewPager from the activity's pages list, and uses each page view
 * itself as the key object the pager tracks.
 */
package com.example.examda.module.integral.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 适配器
 */
class BannerPagerAdapter extends PagerAdapter {

	final I02_integralDetails	activity;

	BannerPagerAdapter(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Read live from the activity's list, so after that list changes the pager must be told
		// through notifyDataSetChanged.
		return activity.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// The default returns POSITION_UNCHANGED, so a refresh leaves pages that are already
		// instantiated in place.
		return super.getItemPosition( object );
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView( activity.pages.get( position ) );
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView( activity.pages.get( position ) );
		return activity.pages.get( position );
	}
}
