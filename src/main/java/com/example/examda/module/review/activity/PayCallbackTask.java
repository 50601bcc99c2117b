/*
 * Confirms a completed payment with the server by sending the raw pay result through
 * appReturnNotify. It keeps the payment message so that, on success, that message's what code and
 * text can be passed to R26_PayTheCallbackActivity along with the order id, bmTime and type
 * extras. A loading dialog covers the request from onStart to onFinish. On failure it shows the
 * server text with an OK button that still sets RESULT_OK and closes the payment screen.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class PayCallbackTask extends RequestCallback {
	final WxPayResultListener parent;
	
	/**
	 * Holds the message from the payment result. It is separate from the onSuccess parameter of
	 * the same name, whose contents onSuccess ignores.
	 */
	private final Message message;
	private final String payResult;
	
	PayCallbackTask(WxPayResultListener parent, Message message, String payResult) {
		this.parent = parent;
		this.message = message;
		this.payResult = payResult;
	}
	
	@Override
	public void onStart() {
		parent.parent.activity.loadingDialog = new LoadingDialog(parent.parent.activity.activity, R.string.dialog_loading_payment_confirm, false);
	}
	
	@Override
	public void onFinish() {
		parent.parent.activity.loadingDialog.dismiss();
	}
	
	@Override
	public void onFailure(Message message) {
		ConfirmDialog2.show(parent.parent.activity.activity, R.string.dialog_alert, (String) message.obj, 
				R.string.dialog_ok, new PayCallbackOkListener(this));
	}
	
	@Override
	public void onSuccess(Message message) {
		Intent intent = new Intent(parent.parent.activity.activity, R26_PayTheCallbackActivity.class);
		intent.putExtra("what", this.message.what);
		intent.putExtra("obj", (String) this.message.obj);
		intent.putExtra("msg", parent.parent.activity.getIntent().getStringExtra("msg"));
		intent.putExtra("bmTime", parent.parent.activity.order.getBmTime());
		intent.putExtra("type", parent.parent.activity.getIntent().getExtras().getInt("type"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		parent.parent.activity.startActivity(intent);
		parent.parent.activity.appManager.sendMessageBroadcast(parent.parent.activity.activity, 4);
		parent.parent.activity.setResult(Activity.RESULT_OK);
		parent.parent.activity.finish();
	}
	
	@Override
	public Message buildRequest() {
		return new StudyApi().appReturnNotify(parent.parent.activity.activity, payResult);
	}
	
}
