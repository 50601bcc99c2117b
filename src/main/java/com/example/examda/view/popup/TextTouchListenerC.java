/*
 * Touch listener that highlights the TextView with mission_complete while pressed or moving, then
 * restores grey on release or cancel. Returning false leaves the touch unconsumed, so the view's
 * own handling still runs.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class TextTouchListenerC implements View.OnTouchListener {

	final ItemSelectClickListener owner;
	private final TextView textView;
	private final Activity activity;

	TextTouchListenerC(ItemSelectClickListener owner, TextView editText,
			Activity activity) {
		super();
		this.owner = owner;
		this.textView = editText;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getAction() is not masked, so a second finger's pointer events match no case and leave
		// the current colour.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			textView.setTextColor(activity.getResources().getColor(
					R.color.mission_complete));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			textView.setTextColor(activity.getResources().getColor(
					R.color.grey));
			break;
		}

		return false;
	}
}
