/*
 * Requests a payment sign for the order in the "msg" extra and hands the returned string to
 * ShareManager.payOrder along with the activity. A loading dialog covers the request. On failure
 * an alert shows the server text, and its OK button runs PayFinishListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;

class PayNowTask extends RequestCallback {
	final PayNowClickListener parent;
	
	PayNowTask(PayNowClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onStart() {
		parent.activity.loadingDialog = new LoadingDialog(parent.activity.activity, R.string.dialog_loading_get_sign, false);
	}
	
	@Override
	public void onFinish() {
		parent.activity.loadingDialog.dismiss();
	}
	
	@Override
	public void onFailure(Message message) {
		ConfirmDialog2.show(parent.activity.activity, R.string.dialog_alert, (String) message.obj, 
				R.string.dialog_ok, new PayFinishListener(this));
	}
	
	@Override
	public void onSuccess(Message message) {
		new ShareManager().payOrder(parent.activity, (String) message.obj);
	}
	
	@Override
	public Message buildRequest() {
		// Empty strings mean that neither a coupon nor the balance is applied.
		String vid = "";
		String bid = "";
		if (parent.activity.order != null) {
			// The coupon id is sent only when the coupon is offered, not yet used, has a non-zero
			// amount and has a non-empty id. Example: visible 1, used 0, amount 5 and id "a" sends
			// "a"; amount 0 sends nothing.
			if (parent.activity.order.getCouponVisible() == 1 && parent.activity.order.getCouponUsed() != 1
									&& parent.activity.couponAmount != 0 && !parent.activity.couponId.equals("")) {
				vid = parent.activity.couponId;
			}
			// Balance is applied only when it is offered, not yet used and switched on through
			// PaymentToggleListener; the value sent is the order's balance text.
			if (parent.activity.order.getBalanceVisible() == 1 && parent.activity.order.getBalanceUsed() != 1 && parent.activity.useBalance) {
				bid = parent.activity.order.getBalanceUsedText();
			}
		}
		return new StudyApi().buildWechatSign(parent.activity.activity, parent.activity.getIntent().getStringExtra("msg"), 1, vid, bid);
    }
}
