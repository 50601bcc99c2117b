/*
 * Colours a select-city text white while it is pressed or dragged and medium grey once released or
 * cancelled.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class OnMaleClickListener implements View.OnTouchListener {
	final E11_SelectCityActivity activity;
	private final TextView textView;

	OnMaleClickListener(E11_SelectCityActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				textView.setTextColor(activity.getResources().getColor(R.color.cp_white));
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				textView.setTextColor(activity.getResources().getColor(R.color.cp_grey_mid));
				break;
		}
		// Not consuming the event keeps the view's click handling working.
		return false;
	}
}
