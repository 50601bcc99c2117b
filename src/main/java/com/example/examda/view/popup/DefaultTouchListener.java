/*
 * Touch feedback for a course tag that is neither the current course nor a recent one. The text
 * turns to the active color while pressed or moved, and it goes back to the enabled color on
 * release or cancel.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class DefaultTouchListener implements View.OnTouchListener {
	final ItemSelectPopup owner;
    private final TextView textView;
    private final Activity activity;

    DefaultTouchListener(ItemSelectPopup classSelectPopup, TextView textView2,
			Activity activity2) {
		owner=classSelectPopup;
		textView=textView2;
		activity=activity2;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		// Cases follow MotionEvent: 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE and 3
		// ACTION_CANCEL. Any other action leaves the color as it is.
		switch (paramMotionEvent.getAction())
		{
		case 0:
		case 2:
			this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_actived));
			break;
		case 1:
		case 3:
			this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_reviewEnabled));
			break;
		}
		// Returning false leaves the event unconsumed, so the click listener on the same tag still
		// fires.
		return false;
	}
}
