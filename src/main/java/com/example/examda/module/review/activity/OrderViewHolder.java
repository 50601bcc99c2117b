/*
 * Holds one order row's views so OrdersAdapter.getView binds them without repeated lookups. The
 * course and notice containers are emptied and refilled on every bind.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class OrderViewHolder {

	final OrdersAdapter adapter;
	public View rootView;
	public TextView orderNoView;
	public TextView statusView;
	public LinearLayout courseContainer;
	public LinearLayout noticeContainer;
	public View payHintView;
	public View payButton;
	public View cancelButton;

	public OrderViewHolder(OrdersAdapter adapter, View v) {
		super();
		this.adapter = adapter;
		this.rootView = v.findViewById(R.id.orderItem);
		this.orderNoView = (TextView) v.findViewById(R.id.orderNo);
		this.statusView = (TextView) v.findViewById(R.id.status);
		this.courseContainer = (LinearLayout) v.findViewById(R.id.course_container);
		this.noticeContainer = (LinearLayout) v.findViewById(R.id.notice_container);
		// payHintView is shown only for orders whose status is neither 3 nor 4; payButton and
		// cancelButton get new listeners on every bind.
		this.payHintView = (View) v.findViewById(R.id.payHintPanel);
		this.cancelButton = (View) v.findViewById(R.id.cancelButton);
		this.payButton = (View) v.findViewById(R.id.payButton);
	}

}
