/*
 * OK button of the alert shown when the payment itself did not go through. It opens the orders
 * list if the "type" extra is 1 and closes the payment screen, without setting a result or sending
 * a broadcast.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class PayFailListener implements View.OnClickListener {
	final WxPayResultListener parent;

	PayFailListener(WxPayResultListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
		if (parent.parent.activity.getIntent().getExtras().getInt("type") == 1) {
        	parent.parent.activity.startActivity(new Intent(parent.parent.activity.activity, R14_MyOrdersActivity.class));
        }
		parent.parent.activity.finish();
	}
}
