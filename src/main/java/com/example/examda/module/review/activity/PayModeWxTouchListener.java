/*
 * Makes the same selection as the type-1 click listener on any touch event. Returning true
 * consumes the event, so the view gets no click from that touch.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

class PayModeWxTouchListener implements View.OnTouchListener {
	final R25_PaymentActivity activity;
	
	PayModeWxTouchListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		activity.payType = 1;
		activity.selectPayType();
		return true;
	}
	
}
