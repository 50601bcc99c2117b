/*
 * Each callback branches on the loader's current mode, so one instance serves both the page load
 * and the sign request. In mode 1, the activity's progress and status views cover the request, and
 * errors show a retry status. In other modes, a loading dialog covers the request and errors show
 * an alert. When an order loads, its coupon id and amount seed the activity before updateView; a
 * returned sign string goes to payWithAlipay along with a WxPayResultListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.OrderInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;

// Mode 1 loads the order details; any other mode requests a sign and starts the payment.
class PaymentTask extends RequestCallback {
	final R25_PaymentActivity activity;
	
	PaymentTask(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.loader.getMode() == 1) {
			activity.showProgress();
		} else {
			activity.loadingDialog = new LoadingDialog(activity.activity, R.string.dialog_loading_get_sign, false);
		}
	}
	
	@Override
	public void onFinish() {
		// Only modes other than 1 create a dialog in onStart, so only those modes dismiss one
		// here.
		if (activity.loader.getMode() != 1) {
			activity.loadingDialog.dismiss();
		}
	}
	
	@Override
	public Message buildRequest() {
		Message message;
		if (activity.loader.getMode() == 1) {
			message = new StudyApi().getPayInfo(activity.activity, activity.getIntent().getStringExtra("msg"));
		} else {
			String vid = "";
			String bid = "";
			if (activity.order != null) {
				// Uses the same coupon and balance rules as PayNowTask.buildRequest; the two must
				// be changed together.
				if (activity.order.getCouponVisible() == 1 && activity.order.getCouponUsed() != 1 && activity.couponAmount != 0 && !activity.couponId.equals("")) {
					vid = activity.couponId;
				}
				if (activity.order.getBalanceVisible() == 1 && activity.order.getBalanceUsed() != 1 && activity.useBalance) {
					bid = activity.order.getBalanceUsedText();
				}
			}
			message = new StudyApi().buildAlipaySign(activity.activity, activity.getIntent().getStringExtra("msg"), 1, vid, bid);
		}
		return message;
	}

	@Override
	public void onSuccess(Message message) {
		if (activity.loader.getMode() == 1) {
			activity.hideProgress();
			activity.order = (OrderInfo) message.obj;
			// The order's red bag id and amount become the values that RedBagClickListener and the
			// sign request read; an amount of 0 counts as no coupon.
			activity.couponId = activity.order.getRedBagId();
			activity.couponAmount = activity.order.getRedPacketAmount();
			activity.updateView();
		} else {
			new ShareManager().payWithAlipay(activity.activity, new WxPayResultListener(this), (String) message.obj);
		}
	}
	
	/**
	 * Outside mode 1 the error handlers fall through in a chain: no network goes to timeout,
	 * timeout to server error, and server error to failure. Every such error therefore ends in the
	 * same alert, with message.obj as its text.
	 */
	@Override
	public void onNoNetwork(Message message) {
		if (activity.loader.getMode() == 1) {
			// In mode 1, no network and timeout show the same no-connect status, and the status
			// action is given the activity's callback object.
			activity.showStatusMessageWithAction(R.drawable.controller_no_connect, activity.getString(R.string.hint_no_connect), activity.callback, true);
		} else {
			onTimeout(message);
		}
	}
	
	@Override
	public void onTimeout(Message message) {
		if (activity.loader.getMode() == 1) {
			activity.showStatusMessageWithAction(R.drawable.controller_no_connect, activity.getString(R.string.hint_no_connect), activity.callback, true);
		} else {
			onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message) {
		if (activity.loader.getMode() == 1) {
			activity.showStatusMessageWithAction(R.drawable.controller_no_network, activity.getString(R.string.hint_server_error), activity.callback, true);
		} else {
			onFailure(message);
		}
	}
	
	@Override
	public void onFailure(Message message) {
		if (activity.loader.getMode() == 1) {
			activity.showStatusMessageWithAction(R.drawable.controller_no_command, activity.getString(R.string.hint_failure), activity.callback, true);
		} else {
			ConfirmDialog2.show(activity.activity, R.string.dialog_alert, (String) message.obj, 
					R.string.dialog_ok, new PaymentErrorListener(this));
		}
	}
	
}
