/*
 * Closes the payment result screen. When the intent's "type" extra is 1, it opens the orders list
 * first; it sets no result.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class PayCallbackCloseClickListener implements View.OnClickListener {
	final R26_PayTheCallbackActivity activity;

	PayCallbackCloseClickListener(R26_PayTheCallbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getIntent().getExtras().getInt("type") == 1) {
        	activity.startActivity(new Intent(activity.activity, R14_MyOrdersActivity.class));
        }
		activity.finish();
	}

}
