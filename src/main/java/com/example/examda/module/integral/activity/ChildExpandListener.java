/*
 * Click handler for a task row in the expandable list. It toggles the row's two detail sections
 * and swaps the arrow image, using the holder the adapter attached to that row.
 */
package com.example.examda.module.integral.activity;

import android.view.View;

import com.example.examda.model.IntegralTask;

/**
 * 展开折叠事件
 */
class ChildExpandListener implements View.OnClickListener {

	final TaskExpandableAdapter		adapter;

	private final IntegralTask		item;
	private final IntegralHeaderHolder	holder;

	ChildExpandListener(final TaskExpandableAdapter adapter, final IntegralTask item, final IntegralHeaderHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		/** 没完成是可以展开看介绍 */
		if( !item.isDo() ) {
			// isShown also needs every ancestor to be visible. When the top section is shown, both
			// sections collapse; otherwise both open, so the two always move together.
			if( holder.layoutTop.isShown() ) {
				holder.layoutTop.setVisibility( View.GONE );
				holder.layoutBottom.setVisibility( View.GONE );
				holder.arrowView.setImageResource( 2130837862 );
			}
			else {
				holder.layoutTop.setVisibility( View.VISIBLE );
				holder.layoutBottom.setVisibility( View.VISIBLE );
				holder.arrowView.setImageResource( 2130837869 );
			}
		}
	}
}
