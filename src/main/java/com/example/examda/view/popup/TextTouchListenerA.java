/*
 * Touch listener that sets the TextView's colour to mission_complete on press, move, release and
 * cancel alike, so the colour stays the same after the finger lifts. Returning false leaves the
 * touch unconsumed, so the view's own handling still runs.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class TextTouchListenerA implements View.OnTouchListener {

	final ItemSelectClickListener owner;
	private final TextView textView;
	private final Activity activity;

	TextTouchListenerA(ItemSelectClickListener owner, TextView editText,
			Activity activity) {
		super();
		this.owner = owner;
		this.textView = editText;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getAction() is compared unmasked, so a second finger's pointer-down or pointer-up events
		// match no case and leave the colour unchanged.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			textView.setTextColor(activity.getResources().getColor(
					R.color.mission_complete));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			textView.setTextColor(activity.getResources().getColor(
					R.color.mission_complete));
			break;
		}

		return false;
	}
}
