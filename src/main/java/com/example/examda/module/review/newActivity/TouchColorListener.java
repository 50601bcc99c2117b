/*
 * Tints a class index row's title while a finger is down or moving on it, and sets the other color
 * on release or cancel.
 */
package com.example.examda.module.review.newActivity;

import android.view.MotionEvent;
import android.view.View;

class TouchColorListener implements View.OnTouchListener {
	final ReviewListAdapter adapter;
	private final ReviewViewHolder holder;
	
	TouchColorListener(ReviewListAdapter adapter, ReviewViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			holder.titleView.setTextColor(adapter.activity.getResources().getColor(2131296293));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			holder.titleView.setTextColor(adapter.activity.getResources().getColor(2131296308));
			break;
		}
		
		// Returning false leaves the touch event unconsumed, so the click listener on the same
		// view still fires.
		return false;
	}
}
