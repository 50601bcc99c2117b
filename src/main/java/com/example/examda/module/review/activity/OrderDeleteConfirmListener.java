/*
 * Runs when the delete is confirmed. It starts an OrderDeleteTask through a new NetworkRequest
 * with request code 1, and passes on the layout and status text that the task hides and relabels
 * after a success.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruking.library.common.task.NetworkRequest;

class OrderDeleteConfirmListener implements View.OnClickListener {
	final OrderDeleteClickListener parent;

	private final LinearLayout layout;
	private final TextView textView;
	
	OrderDeleteConfirmListener(OrderDeleteClickListener parent, LinearLayout layout, TextView textView) {
		this.parent = parent;
		this.layout = layout;
		this.textView = textView;
	}
	
	@Override
	public void onClick(View arg0) {
		new NetworkRequest().request(1, new OrderDeleteTask(this, layout, textView));
	}
}
