/*
 * Submits a VIP order and hands the server's reply to the payment screen. request sends orderId
 * through buildExamOrder. onStart stores a new LoadingDialog in activity.loadingDialog, and onEnd
 * dismisses that same field, so onEnd relies on onStart having run. On success, a non-empty reply
 * opens R25_PaymentActivity, broadcasts 4 through appManager, sets RESULT_OK and finishes the list
 * screen. A failure shows msg.obj in a confirm dialog.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class PaymentTaskCallback extends RequestCallback {
		final VA02_OpenVipListActivity activity;
		private final String orderId;

		PaymentTaskCallback(VA02_OpenVipListActivity activity, String orderId) {
			this.activity = activity;
			this.orderId = orderId;
		}
		
		@Override
		public void onStart() {
			activity.loadingDialog = new LoadingDialog(activity.activity, R.string.title_payment_processing, false);
		}
		
		@Override
		public void onEnd() {
			activity.loadingDialog.dismiss();
		}
		
		@Override
		public void onFailure(Message msg) {
			ConfirmDialog2.show(activity.activity, R.string.dim_notice, (String)msg.obj, R.string.action_confirm, null);
		}
		
		@Override
		public void onSuccess(Message msg) {
			// msg.obj is converted with toString, and that text is what goes into the msg extra.
			String json = msg.obj.toString();
			if (json != null && json.length() > 0) {
				Intent intent = new Intent(activity.activity, R25_PaymentActivity.class);
				intent.putExtra("msg", json);
				intent.putExtra("type", 1);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.appManager.sendMessageBroadcast(activity.activity, 4);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}

		@Override
		public Message request() {
			ExamApi api = new ExamApi();
			return api.buildExamOrder(activity.activity, orderId);
		}
		
	}
