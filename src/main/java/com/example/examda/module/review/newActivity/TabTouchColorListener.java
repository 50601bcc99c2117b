/*
 * Gives a text view touch feedback: down and move turn it red5, and up and cancel restore the
 * colour resource given at construction. Returning false leaves the event unconsumed, so the
 * view's own click handling still runs.
 */
package com.example.examda.module.review.newActivity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.TextView;

import com.example.examda.R;

class TabTouchColorListener implements OnTouchListener {

	final NR13_XQBJActivity activity;
	private final TextView textView;
	private final int colorRes;

	TabTouchColorListener(NR13_XQBJActivity activity, TextView textView,
			int colorRes) {
		this.activity = activity;
		this.textView = textView;
		this.colorRes = colorRes;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			textView.setTextColor(activity.getResources().getColor(
					R.color.red5));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			textView.setTextColor(activity.getResources().getColor(colorRes));
			break;
		}
		return false;
	}

}
