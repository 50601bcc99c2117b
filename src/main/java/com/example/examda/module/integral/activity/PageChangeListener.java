/*
 * Keeps the detail screen's tab highlight in step with the pager, and allows gestures only while
 * no page movement is under way.
 */
package com.example.examda.module.integral.activity;

import android.support.v4.view.ViewPager;

import com.example.examda.R;

/**
 * 页面改变监听器
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final I02_integralDetails	activity;

	PageChangeListener(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.setGestureEnabled( true );
		// Pages 0 to 2 map to the same tab ids that TabClickListener maps back to pages. Any other
		// position leaves the tab unchanged.
		switch( position ) {
			case 0:
				activity.selectTab( R.id.action_pay );
				break;
			case 1:
				activity.selectTab( R.id.action_lucky );
				break;
			case 2:
				activity.selectTab( R.id.action_change );
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Called repeatedly during a swipe, so gestures stay disabled until the pager settles.
		if( positionOffset != 0f ) {
			activity.setGestureEnabled( false );
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		activity.setGestureEnabled( state == ViewPager.SCROLL_STATE_IDLE );
	}
}
