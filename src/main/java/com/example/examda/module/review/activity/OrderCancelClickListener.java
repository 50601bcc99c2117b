/*
 * Handles a tap on an order's cancel button. It shows a confirm dialog with the delete-order
 * message and OK and Cancel buttons, and passes an OrderCancelConfirmListener for the same order
 * to act on confirmation.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.model.OrderInfo;
import com.example.examda.view.dialog.ConfirmDialog2;

class OrderCancelClickListener implements View.OnClickListener {

	final OrdersAdapter adapter;
	private final OrderInfo order;

	OrderCancelClickListener(OrdersAdapter adapter, OrderInfo order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog2.show(adapter.context, R.string.dialog_tips,
				adapter.activity.getString(R.string.dialog_msg_delete_order),
				R.string.ok, R.string.cancel, new OrderCancelConfirmListener(
						this, order), null);
	}
}
