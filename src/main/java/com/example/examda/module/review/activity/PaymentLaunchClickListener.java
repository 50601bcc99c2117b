package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the payment screen for the order on this detail screen.
 */
class PaymentLaunchClickListener implements View.OnClickListener {
	final R24_MyOrderdetailActivity activity;

	PaymentLaunchClickListener(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, R25_PaymentActivity.class);
        // type 0 marks a launch from order detail. The close handlers open the order list only
        // when type is 1.
        intent.putExtra("msg", activity.orderId);
        intent.putExtra("type", 0);
        // Request code 9 is used to match this call when the result comes back.
        activity.startActivityForResult(intent, 9);
	}
}
