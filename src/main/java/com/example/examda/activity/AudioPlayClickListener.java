/*
 * Highlights a tag that is already among the recent courses: white while pressed or moving, back
 * to light grey on release or cancel.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class AudioPlayClickListener implements View.OnTouchListener {
	final SearchCancelClickListener parent;
	private final TextView textView;

	AudioPlayClickListener(SearchCancelClickListener parent, TextView textView) {
		this.parent = parent;
		this.textView = textView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				textView.setTextColor(parent.activity.getResources().getColor(R.color.cp_white));
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				textView.setTextColor(parent.activity.getResources().getColor(R.color.cp_grey_light));
				break;
		}
		// Returns false so the view still processes the touch and fires its click listener.
		return false;
	}
}
