/*
 * Flips whether the account balance is applied and swaps the checkbox image to match. It then
 * calls updateView so the screen shows the new state. PaymentTask and PayNowTask read the same
 * flag when they build the sign request.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

class PaymentToggleListener implements View.OnClickListener {
	final R25_PaymentActivity activity;
	
	private final ImageView imageView;
	
	PaymentToggleListener(R25_PaymentActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.useBalance = !activity.useBalance;
		if (activity.useBalance) {
			imageView.setImageResource(R.drawable.check_sel);
		} else {
			imageView.setImageResource(R.drawable.check);
		}
		activity.updateView();
	}
}
