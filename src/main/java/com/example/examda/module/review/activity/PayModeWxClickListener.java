/*
 * Selects payment type 1, which PayNowClickListener handles with a new PayNowTask, then calls
 * selectPayType to refresh the selection.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PayModeWxClickListener implements View.OnClickListener {
	final R25_PaymentActivity activity;
	
	PayModeWxClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.payType = 1;
		activity.selectPayType();
	}
	
}
