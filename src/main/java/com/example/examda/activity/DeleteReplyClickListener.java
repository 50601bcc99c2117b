/*
 * Touch feedback for a select-clusters text: white while pressed or moving, light grey after the
 * finger is lifted or the gesture is cancelled.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class DeleteReplyClickListener implements View.OnTouchListener {
	final E10_SelectClustersActivity activity;
	private final TextView textView;

	DeleteReplyClickListener(E10_SelectClustersActivity activity, TextView textView) {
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
				textView.setTextColor(activity.getResources().getColor(R.color.cp_grey_light));
				break;
		}
		// Returns false so the view keeps handling the touch and can still report a click.
		return false;
	}
}
