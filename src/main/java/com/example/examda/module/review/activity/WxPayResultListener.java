/*
 * Receives the outcome of the payment that PaymentTask started through payWithAlipay. For
 * confirmation it reuses the activity's loader with request 4, and it passes both the message and
 * the raw result string to PayCallbackTask. Any other code shows the message text in an alert
 * whose OK button runs PayFailListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.wxapi.PayResultListener;

class WxPayResultListener implements PayResultListener {
	final PaymentTask parent;

	WxPayResultListener(PaymentTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onPayResult(Message message, String result) {
		// 9000: the payment went through, so it is confirmed with the server
		if (message.what == 9000) {
			parent.activity.loader.request(4, new PayCallbackTask(this, message, result));
		} else {
			ConfirmDialog2.show(parent.activity.activity, R.string.dialog_alert, (String) message.obj, 
								R.string.dialog_ok, new PayFailListener(this));
		}
	}

}
