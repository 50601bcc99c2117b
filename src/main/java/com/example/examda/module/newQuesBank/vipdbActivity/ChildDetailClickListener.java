/*
 * Opens the detail screen for one product by passing its id, as a decimal string, to the
 * activity's showProductDetail.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ProductInfo;

/**
 * 子列表的详情按钮事件监听。
 */
class ChildDetailClickListener implements View.OnClickListener {

	final GroupedQuesAdapter adapter;
	private final ProductInfo item;

	ChildDetailClickListener(GroupedQuesAdapter adapter, ProductInfo productinfo) {
		this.adapter = adapter;
		item = productinfo;
	}

	public void onClick(View v) {
		adapter.activity.showProductDetail(item.getProductId() + "");
	}

}
