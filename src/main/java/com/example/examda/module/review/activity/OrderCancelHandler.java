/*
 * Sends and handles one order cancellation; buildRequest calls StudyApi.deleteAllOrders with the
 * order's number. onStart stores a new LoadingDialog in the list activity's loadingDialog field
 * and onFinish dismisses whatever that field holds, so the two depend on each other. On success
 * the order's status becomes 4, which OrdersAdapter shows as finished without the pay panel, and
 * the list is reloaded with state 2. On failure the message text appears in a dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.OrderInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class OrderCancelHandler extends RequestCallback {
	final OrderCancelConfirmListener parent;

	private final OrderInfo order;

	OrderCancelHandler(OrderCancelConfirmListener parent,
			OrderInfo order) {
		super();
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onStart() {
		parent.parent.adapter.activity.loadingDialog = new LoadingDialog(
				parent.parent.adapter.context, R.string.cancel_loading, false);
	}

	@Override
	public void onFinish() {
		parent.parent.adapter.activity.loadingDialog.dismiss();
	}

	@Override
	public void onFailure(Message msg) {
		ConfirmDialog2.show(parent.parent.adapter.activity.activity,
				R.string.dialog_tips, (String) msg.obj, R.string.ok,
				null);
	}

	@Override
	public void onSuccess(Message msg) {
		order.setStatus(4);
		parent.parent.adapter.activity.loader.load(2,
				parent.parent.adapter.activity.dataListener);
		// Redraws at once with the new status, before the reload started just above returns.
		parent.parent.adapter.notifyDataSetChanged();
	}

	@Override
	public Message buildRequest() {
		return new StudyApi().deleteAllOrders(parent.parent.adapter.context,
				order.getOrderNo());
	}

}
