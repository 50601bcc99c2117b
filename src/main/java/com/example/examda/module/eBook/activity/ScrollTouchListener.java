/*
 * On finger-up, hides both reading menus when the last scroll step stored in pendingPage was
 * positive. It returns false for every event, so the scroll view still receives and handles the
 * touch.
 */
package com.example.examda.module.eBook.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
	
	final EB03_EbookNewReadActivity activity;
	
	ScrollTouchListener(final EB03_EbookNewReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if (activity.pendingPage > 0) {
					activity.topMenuLayout.setVisibility(View.GONE);
					activity.bottomMenuLayout.setVisibility(View.GONE);
				}
				break;
		}
		return false;
	}
}
