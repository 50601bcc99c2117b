package com.example.examda.module.consult.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Works in dispatchMessage, before handleMessage. Message 1 advances one page when autoPlay is on
 * and there is more than one item. It re-posts itself 5 s later while its screen is not finishing,
 * so the chain runs until the screen is closed or removeMessages(1).
 */
class AutoScrollHandler extends Handler {
	 final ConsultHelper mContext;

	AutoScrollHandler(ConsultHelper viewpagehelper) {
		mContext = viewpagehelper;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (mContext.autoPlay && mContext.adapter.getColumnCount() > 1) {
				int currentIndex = mContext.viewPager.getCurrentItem();
				mContext.viewPager.setCurrentItem(currentIndex + 1);
			}
			if (!mContext.activity.isFinishing()) {
				mContext.autoHandler.sendEmptyMessageDelayed(1, 5000);
			}
			break;

		default:
			break;
		}
		super.dispatchMessage(msg);
	}
}
