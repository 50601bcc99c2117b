/*
 * Keeps the current-course tag text white on press, move, release and cancel;
 * SearchCancelClickListener attaches it to that tag.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class AskItemClickListener implements View.OnTouchListener {
	final SearchCancelClickListener parent;
	private final TextView textView;

	AskItemClickListener(SearchCancelClickListener parent, TextView textView) {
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
				textView.setTextColor(parent.activity.getResources().getColor(R.color.cp_white));
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling and click
		// listener still run.
		return false;
	}
}
