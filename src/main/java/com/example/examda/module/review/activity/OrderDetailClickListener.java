/*
 * Handles a tap on an order row. It opens R24_MyOrderdetailActivity with the order number in the
 * "msg" extra, started from the list activity for a result with request code 24.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.OrderInfo;

class OrderDetailClickListener implements View.OnClickListener {

	final OrdersAdapter adapter;
	private final OrderInfo order;

	OrderDetailClickListener(OrdersAdapter adapter, OrderInfo order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.activity, R24_MyOrderdetailActivity.class);
		intent.putExtra("msg", order.getOrderNo());
		adapter.activity.startActivityForResult(intent, 24);
	}

}
