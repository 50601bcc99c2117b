/*
 * Opens the red bag picker for this order with the current coupon id, using request code 232323.
 * "isB" is true only when the coupon amount is 0; for example, amount 0 sends true and amount 5
 * sends false.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O23_RedBagActivity;

class RedBagClickListener implements View.OnClickListener {
	final R25_PaymentActivity activity;
	
	RedBagClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity.activity, O23_RedBagActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("id", activity.couponId);
		intent.putExtra("isB", (activity.couponAmount != 0) ? false : true);
		intent.putExtra("ordersId", activity.getIntent().getStringExtra("msg"));
		activity.startActivityForResult(intent, 232323);
	}
	
}
