/*
 * Selects payment type 0, which PayNowClickListener sends through the activity's callback, then
 * calls selectPayType to refresh the selection.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PayModeAlipayClickListener implements View.OnClickListener {
	final R25_PaymentActivity activity;
	
	PayModeAlipayClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.payType = 0;
		activity.selectPayType();
	}
	
}
