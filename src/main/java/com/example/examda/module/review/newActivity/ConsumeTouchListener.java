/*
 * Swallows every touch on its view: onTouch returns true for each event, so the view's own touch
 * and click handling never runs.
 */
package com.example.examda.module.review.newActivity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ConsumeTouchListener implements OnTouchListener {

	final NR01_CourseHomeActivity activity;

	ConsumeTouchListener(NR01_CourseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
