/*
 * Moves the detail pager to the page of the clicked tab. Ids other than the three tabs are
 * ignored.
 */
package com.example.examda.module.integral.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 选项卡点击事件
 */
class TabClickListener implements View.OnClickListener {

	final I02_integralDetails	activity;

	TabClickListener(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch( v.getId() ) {
			case R.id.action_pay:
				// When the page changes, PageChangeListener.onPageSelected highlights this same
				// tab.
				activity.viewPager.setCurrentItem( 0 );
				break;
			case R.id.action_lucky:
				activity.viewPager.setCurrentItem( 1 );
				break;
			case R.id.action_change:
				activity.viewPager.setCurrentItem( 2 );
				break;
		}
	}
}
