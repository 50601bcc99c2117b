/*
 * OK button of the alert shown when the PayNowTask sign request fails. It opens the orders list if
 * the "type" extra is 1, then sends broadcast 4, sets RESULT_OK and finishes the payment screen.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PayFinishListener implements View.OnClickListener {
	final PayNowTask parent;

	PayFinishListener(PayNowTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
		if (parent.parent.activity.getIntent().getExtras().getInt("type") == 1) {
			parent.parent.activity.startActivity(new Intent(parent.parent.activity.activity, R14_MyOrdersActivity.class));
        }
		parent.parent.activity.appManager.sendMessageBroadcast(parent.parent.activity.activity, 4);
		parent.parent.activity.setResult(Activity.RESULT_OK);
		parent.parent.activity.finish();
	}

}
