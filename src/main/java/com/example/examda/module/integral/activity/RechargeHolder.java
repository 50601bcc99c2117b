/*
 * Holds the six row views of a recharge item. They are looked up once when RechargeAdapter
 * inflates the row and are then read back from the row's tag.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 充值列表的holder
 */
class RechargeHolder {

	final RechargeAdapter	adapter;

	/** 图标 */
	public ImageView		icon;
	/** 数量 */
	public TextView			amount;
	/** 数量单位 */
	public TextView			unit;
	/** 价格 */
	public TextView			price;
	/** 旧价格 */
	public TextView			oldPrice;
	/** 库存 */
	public TextView			stock;

	public RechargeHolder(RechargeAdapter adapter, View root) {
		this.adapter = adapter;
		// Each id must exist in the inflated row layout. findViewById returns null for a missing
		// one, and the adapter's later calls on that field would then throw.
		icon = (ImageView) root.findViewById( R.id.l_recharge_icon );
		amount = (TextView) root.findViewById( R.id.l_recharge_amount );
		unit = (TextView) root.findViewById( R.id.l_recharge_unit );
		price = (TextView) root.findViewById( R.id.l_recharge_price );
		oldPrice = (TextView) root.findViewById( R.id.l_recharge_old_price );
		stock = (TextView) root.findViewById( R.id.l_recharge_stock );
	}
}
