/*
 * Toggles a product's selection when its buy area is clicked. It keeps the activity's
 * selectedProducts map, its running totalPrice and the row's checkbox in step, then asks the
 * activity to refresh the shown total.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ProductInfo;

/**
 * 子列表单击事件监听。
 */
class ChildClickListener2 implements View.OnClickListener {

	final GroupedQuesAdapter adapter;
	private final ChildViewHolder2 holder;
	private final ProductInfo item;

	ChildClickListener2(GroupedQuesAdapter adapter,ChildViewHolder2 childviewholder, ProductInfo obj) {
		this.adapter = adapter;
		holder = childviewholder;
		item = obj;
	}

	public void onClick(View v) {
		ProductInfo item2 = item;
		// Something changes only when the box state and map membership agree. If they disagree,
		// only the checkbox flips. The price is cast to int, so a price such as 12.9 counts as 12.
		if (holder.selectBox.isChecked()
				&& adapter.activity.selectedProducts.containsKey(Integer
						.valueOf(item2.getProductId()))) {
			adapter.activity.selectedProducts.remove(Integer.valueOf(item2.getProductId()));
			adapter.activity.totalPrice -= (int) item2.getPrice();
		} else if (!holder.selectBox.isChecked()
				&& !adapter.activity.selectedProducts.containsKey(Integer
						.valueOf(item2.getProductId()))) {
			adapter.activity.selectedProducts.put(Integer.valueOf(item2.getProductId()), item2);
			adapter.activity.totalPrice += (int) item2.getPrice();
		}
		holder.selectBox.setChecked(!holder.selectBox.isChecked());
		adapter.activity.updateTotalPrice();
	}
}
