/*
 * Starts payment by the selected type. Type 0 goes through the activity's shared callback with
 * request 2; any other value goes through a new PayNowTask with request 3.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PayNowClickListener implements View.OnClickListener {
	final R25_PaymentActivity activity;
	
	PayNowClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (activity.payType == 0) {
			activity.loader.request(2, activity.callback);
		} else {
			activity.loader.request(3, new PayNowTask(this));
		}		
	}
	
}
