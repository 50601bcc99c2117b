/*
 * Makes the same selection as the click listener on any touch event. Returning true consumes the
 * event, so the view gets no click from that touch.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

class PayModeAlipayTouchListener implements View.OnTouchListener {
	final R25_PaymentActivity activity;
	
	PayModeAlipayTouchListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		activity.payType = 0;
		activity.selectPayType();
		return true;
	}
	
}
