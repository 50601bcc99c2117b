package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

/**
 * Close button on the payment screen. Only type 1 opens the order list again.
 */
class PaymentCloseClickListener implements View.OnClickListener {
	final R25_PaymentActivity activity;

	PaymentCloseClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (activity.getIntent().getExtras().getInt("type") == 1) {
			activity.startActivity(new Intent(activity.activity, R14_MyOrdersActivity.class));
        }
		activity.finish();
	}
	
}
