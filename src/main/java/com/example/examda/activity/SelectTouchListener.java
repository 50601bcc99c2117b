/*
 * Toggles the current pager image in or out of the activity's dataList and refreshes the indicator
 * and counter. Adding stops once dataList holds maxNum URLs.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

/** 多选按钮点击监听器 */
class SelectTouchListener implements View.OnTouchListener {
	final E04_CoolViewActivity activity;
	private final ViewPager pager;
	private final View indicator;
	private final TextView counter;

	SelectTouchListener(E04_CoolViewActivity activity, ViewPager pager, View indicator, TextView counter) {
		this.activity = activity;
		this.pager = pager;
		this.indicator = indicator;
		this.counter = counter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// An already selected URL is removed, which is allowed even at the limit.
		if (activity.indexOfUrl(activity.urls[pager.getCurrentItem()]) != -1) {
			activity.dataList.remove(activity.indexOfUrl(activity.urls[pager.getCurrentItem()]));
			int flag = R.drawable.ruk_indicator_not_selected;
			indicator.setBackgroundResource(flag);
		}
		else if (activity.dataList.size() >= activity.maxNum) {
			ToastUtil.show(activity.activity, R.string.you_have_select_enough_picture);
			return true;
		}
		else {
			if (activity.indexOfUrl(activity.urls[pager.getCurrentItem()]) == -1) {
				activity.dataList.add(activity.urls[pager.getCurrentItem()]);
			}
			int flag = R.drawable.ruk_indicator_select;
			indicator.setBackgroundResource(flag);
		}
		// With 3 of 9 selected, the counter shows the already_selected string followed by 3/9.
		counter.setText(new StringBuilder(String.valueOf(activity.getString(R.string.already_selected)))
				.append(activity.dataList.size()).append("/").append(activity.maxNum).toString());
		// Returning false leaves the touch unconsumed for the view's other handlers.
		return false;
	}
}
