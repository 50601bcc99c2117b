/*
 * OK button of the alert shown when confirming a payment with the server fails. It reaches the
 * payment activity through PayCallbackTask, WxPayResultListener and PaymentTask. It then sends
 * broadcast 4, sets RESULT_OK, opens the orders list when "type" is 1 and finishes the activity.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PayCallbackOkListener implements View.OnClickListener {
	final PayCallbackTask parent;

	PayCallbackOkListener(PayCallbackTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
        parent.parent.parent.activity.appManager.sendMessageBroadcast(parent.parent.parent.activity.activity, 4);
        parent.parent.parent.activity.setResult(Activity.RESULT_OK);
        if (parent.parent.parent.activity.getIntent().getExtras().getInt("type") == 1) {
        	parent.parent.parent.activity.startActivity(new Intent(parent.parent.parent.activity.activity, R14_MyOrdersActivity.class));
        }
        parent.parent.parent.activity.finish();
	}

}
