/*
 * Extends ViewPager only to steer how its parent intercepts touches while a gesture is in
 * progress.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager inside a list: while a finger is on it, the parents may not take the drag.
 */
public class HotViewPager extends ViewPager {

	public HotViewPager(Context context) {
		super(context);
	}

	public HotViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// Every event except UP and CANCEL asks the parents to stay out. UP or CANCEL lets them
		// intercept again, so the surrounding list scrolls on the next gesture.
		getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(ev);
	}
}
