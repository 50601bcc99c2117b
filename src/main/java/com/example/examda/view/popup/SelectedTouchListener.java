/*
 * Touch feedback for a catalog tag that is already a recent course. The text uses the active color
 * while pressed or moved and returns on release or cancel to the form color that refreshCourses
 * first gives it.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class SelectedTouchListener implements View.OnTouchListener {
	final ItemSelectPopup owner;
    private final TextView textView;
    private final Activity activity;

    SelectedTouchListener(ItemSelectPopup classSelectPopup, TextView textView2,
			Activity activity2) {
    	owner=classSelectPopup;
		textView=textView2;
		activity=activity2;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		case 0:
		case 2:
			this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_actived));
			break;
		case 1:
		case 3:
			this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_form));
			break;
		}
		// Returning false keeps the click listener on the same tag working.
		return false;
	}
}
