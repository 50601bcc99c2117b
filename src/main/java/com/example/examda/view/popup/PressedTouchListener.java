/*
 * Touch feedback for the current course's tag in the catalog. The text stays in the active color
 * on press, move, release and cancel alike.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class PressedTouchListener implements View.OnTouchListener {
    final ItemSelectPopup owner;
    private final TextView textView;
    private final Activity activity;

    PressedTouchListener(ItemSelectPopup classSelectPopup, TextView textView2,
			Activity activity2) {
    	owner=classSelectPopup;
		textView=textView2;
		activity=activity2;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		// Cases follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel. Other actions leave the
		// color unchanged.
		switch (paramMotionEvent.getAction())
		{
		case 0:
		case 2:
			this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_actived));
			break;
		case 1:
		case 3:
			this.textView.setTextColor(this.activity.getResources().getColor(R.color.txt_actived));
			break;
		}
		// Returning false lets the tag's click listener still receive the tap.
		return false;
	}
}
