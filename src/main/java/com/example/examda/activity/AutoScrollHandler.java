package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

/** 循环自动向右滚动（每5秒滚动一个位置） */
class AutoScrollHandler extends Handler {
	final E07_MyPronActivity activity;

	AutoScrollHandler(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Advances only while resumed and loading is wanted, and only with more than one real
			// page.
			if (activity.resumed && activity.needLoad) {
				if (activity.pagerAdapter != null && activity.viewPager != null && activity.pagerAdapter.getColumnCount() > 1) {
					int cur = activity.viewPager.getCurrentItem();
					activity.viewPager.setCurrentItem(cur + 1);
				}
			}
			// Reschedules itself every 5000 ms whether or not it advanced, so the loop runs until
			// the screen is closed or messages are removed.
			if (!activity.isFinishing()) {
				activity.autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
			}
			break;
		}
		super.dispatchMessage(msg);
	}
}
