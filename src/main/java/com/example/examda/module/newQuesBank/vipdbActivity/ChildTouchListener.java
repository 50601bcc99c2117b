/*
 * Does the same toggle as the buy-area click, but from touches on the checkbox itself. On
 * ACTION_DOWN it adds or removes the product in selectedProducts and moves totalPrice by the
 * int-cast price. It then flips the box and refreshes the total.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ProductInfo;

/**
 * 选择试卷复选框的事件监听。
 */
class ChildTouchListener implements
		android.view.View.OnTouchListener {

	final GroupedQuesAdapter adapter;
	private final ChildViewHolder2 holder;
	private final ProductInfo item;

	ChildTouchListener(GroupedQuesAdapter adapter,ChildViewHolder2 childviewholder,
			ProductInfo productinfo) {
		this.adapter = adapter;
		holder = childviewholder;
		item = productinfo;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (holder.selectBox.isChecked()
					&& adapter.activity.selectedProducts.containsKey(Integer
							.valueOf(item.getProductId()))) {
				adapter.activity.selectedProducts.remove(Integer.valueOf(item.getProductId()));
				adapter.activity.totalPrice -= (int) item.getPrice();
			} else if (!holder.selectBox.isChecked()
					&& !adapter.activity.selectedProducts.containsKey(Integer
							.valueOf(item.getProductId()))) {
				adapter.activity.selectedProducts.put(Integer.valueOf(item.getProductId()), item);
				adapter.activity.totalPrice += (int) item.getPrice();
			}
			holder.selectBox.setChecked(!holder.selectBox.isChecked());
			adapter.activity.updateTotalPrice();
			break;
		default:
			break;
		}
		// Returning true consumes every touch, so the CheckBox never runs its own click toggle.
		// The flip on ACTION_DOWN above is the only one per press.
		return true;
	}
	
}
