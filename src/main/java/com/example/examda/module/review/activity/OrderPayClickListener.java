/*
 * Handles the pay button of an order row. It starts R25_PaymentActivity for a result with request
 * code 25, passing type 0 and the order number as "msg".
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.OrderInfo;

class OrderPayClickListener implements View.OnClickListener {

	final OrdersAdapter adapter;
	private final OrderInfo order;

	OrderPayClickListener(OrdersAdapter adapter, OrderInfo order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.activity,
				R25_PaymentActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("msg", order.getOrderNo());
		adapter.activity.startActivityForResult(intent, 25);
	}

}
