/*
 * Passes touches to ViewPager only while scrollEnabled is true. When it is false, both intercept
 * and touch handling return false without calling the superclass, so swipes turn no page and the
 * children keep their touches.
 */
package com.example.examda.module.own.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager（签到日历）
 */
public class IndexViewPager extends ViewPager {
	private boolean scrollEnabled = true;

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollEnabled && super.onTouchEvent(ev);
	}
}
