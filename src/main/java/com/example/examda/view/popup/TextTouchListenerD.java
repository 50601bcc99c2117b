/*
 * Touch listener owned by ItemSelectPopup that sets the TextView to mission_complete on every
 * handled action, so the colour does not change on release. Returning false lets the view keep
 * handling the touch.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class TextTouchListenerD implements View.OnTouchListener {

	final ItemSelectPopup owner;
	private final TextView textView;
	private final Activity activity;

	TextTouchListenerD(ItemSelectPopup owner, TextView editText,
			Activity activity) {
		super();
		this.owner = owner;
		this.textView = editText;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getAction() is not masked, so a second finger's pointer events match no case and leave
		// the colour unchanged.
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
