/*
 * Serves both requests of I01_integralRecharge, branching on loader.getType(): type 1 loads the
 * product list into the grid, and type 2 submits an order for items[selectedIndex]. A successful
 * order opens R25_PaymentActivity with the returned order code, calls sendMessageBroadcast with 4,
 * sets RESULT_OK and finishes the screen. Type 1 errors show a full status screen. Type 2 errors
 * pass down the chain from onNoNetwork to onFailure and end in a ConfirmDialog2 showing
 * message.obj.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.ExchangeItem;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class RechargeHandler extends RequestCallback {
	final I01_integralRecharge activity;

	RechargeHandler(I01_integralRecharge activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		switch (activity.loader.getType()) {

		case 1:
			activity.showProgress();
			break;
		case 2:
			activity.loadingDialog =new LoadingDialog(activity.activity, 2131165218, false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFinish() {
		switch (activity.loader.getType()) {
		case 2:
			// Relies on onStart having created loadingDialog for this same type 2 request.
			activity.loadingDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public Message doRequest() {
		// The order id comes from selectedIndex, which RechargeClickListener checks is not -1
		// before starting type 2. Any other type returns a null message.
		if (activity.loader.getType() == 1)
			return new NewsApi().loadIntegralProducts(activity.activity);
		else if (activity.loader.getType() == 2)
			return new NewsApi().submitIntegralOrder(activity.activity,
					""
							+ ((ExchangeItem) activity.items
									.get(activity.selectedIndex)).getId(), "");
		return null;
	}

	@Override
	public void onSuccess(Message message) {
		if (activity.loader.getType() == 1) {
			activity.hideProgress();
			// Products are appended without clearing the list, so each type 1 success adds to what
			// is already shown.
			activity.items.addAll((List)message.obj);
			activity.adapter.notifyDataSetChanged();
		}
		else if (activity.loader.getType() == 2) {
			String orderCode = (String) message.obj;
			Intent intent = new Intent(activity.activity,
					R25_PaymentActivity.class);
			intent.putExtra("msg", orderCode);
			intent.putExtra("type", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.appManager.sendMessageBroadcast(activity.activity, 4);
			// Finishing after the payment screen starts removes this screen from the back stack.
			activity.setResult(activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void onNoNetwork(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(Integer.valueOf(2130837587), activity
					.getString(2131165233), activity.callback, true);
		else
			onNetworkError(message);
	}

	@Override
	public void onNetworkError(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587),
					activity.getString(2131165233),
					activity.callback, true);
		else
			onServerError(message);
	}

	@Override
	public void onServerError(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(Integer.valueOf(2130837584), activity
					.getString(2131165232), activity.callback, true);
		else
			onFailure(message);
	}

	@Override
	public void onFailure(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837531),
					activity.getString(2131165234), activity.callback,
					true);
		else
			ConfirmDialog2
					.show(activity.activity,
							2131165226,
							(String) message.obj,
							2131165228, null);
	}
}
