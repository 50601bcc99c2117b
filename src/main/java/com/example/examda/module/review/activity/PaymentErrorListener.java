package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * OK handler for an alert about an Alipay sign error. It also sets status 4 and RESULT_OK before
 * closing.
 */
class PaymentErrorListener implements View.OnClickListener {
	final PaymentTask parent;

	PaymentErrorListener(PaymentTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
		if (parent.activity.getIntent().getExtras().getInt("type") == 1) {
			parent.activity.startActivity(new Intent(parent.activity.activity, R14_MyOrdersActivity.class));
        }
		parent.activity.appManager.sendMessageBroadcast(parent.activity.activity, 4);
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}

}
