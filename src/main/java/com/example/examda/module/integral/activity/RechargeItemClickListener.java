/*
 * Stores the tapped grid position as selectedIndex and tells the adapter to redraw, so the grid
 * shows the new choice.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.AdapterView;

class RechargeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final I01_integralRecharge activity;

	RechargeItemClickListener(I01_integralRecharge activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View v, int pos, long id) {
		activity.selectedIndex = pos;
		activity.adapter.notifyDataSetChanged();
	}
}
