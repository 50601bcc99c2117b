/*
 * Asks for confirmation before an order is deleted. The click shows a two-button dialog, and only
 * the OK button carries OrderDeleteConfirmListener, which starts the deletion request; cancel
 * passes no listener. The layout and status text given here are handed down so the task can update
 * them on success.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class OrderDeleteClickListener implements View.OnClickListener {
	final R24_MyOrderdetailActivity activity;

	private final LinearLayout layout;
	private final TextView textView;
	
	OrderDeleteClickListener(R24_MyOrderdetailActivity activity, LinearLayout layout, TextView textView) {
		this.activity = activity;
		this.layout = layout;
		this.textView = textView;
	}
	
	@Override
	public void onClick(View arg0) {
		ConfirmDialog2.show(activity.activity, R.string.dialog_alert, 
							activity.getString(R.string.dialog_order_delete), 
							R.string.dialog_ok, R.string.dialog_cancel, 
							new OrderDeleteConfirmListener(this, layout, textView), null);
	}
	
}
