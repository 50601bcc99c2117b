/*
 * Runs when the cancel dialog is confirmed. It starts a NetworkRequest with 1 as its first
 * argument and an OrderCancelHandler for the same order, which builds and handles the cancel
 * request.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.OrderInfo;
import com.ruking.library.common.task.NetworkRequest;

class OrderCancelConfirmListener implements View.OnClickListener {

	final OrderCancelClickListener parent;

	private final OrderInfo order;

	OrderCancelConfirmListener(OrderCancelClickListener parent,
			OrderInfo order) {
		super();
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		new NetworkRequest().execute(
				1,
				new OrderCancelHandler(this, order));
	}
}
