/*
 * Press feedback for the activity's location text: white while touched, then back to the colour
 * resource given at construction.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;

class OnNicknameSaveClickListener implements View.OnTouchListener {
	final E11_SelectCityActivity activity;
	private final int colorRes;

	OnNicknameSaveClickListener(E11_SelectCityActivity activity, int colorRes) {
		this.activity = activity;
		this.colorRes = colorRes;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				activity.locationView.setTextColor(activity.getResources().getColor(R.color.cp_white));
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Release or cancel restores the colour passed in, not a fixed one.
				activity.locationView.setTextColor(activity.getResources().getColor(colorRes));
				break;
		}
		return false;
	}
}
