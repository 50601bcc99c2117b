/*
 * Submits the order for the chosen product by starting loader type 2. While selectedIndex is still
 * -1, it shows a toast instead.
 */
package com.example.examda.module.integral.activity;

import android.view.View;

import com.ruking.library.core.util.ToastUtil;

class RechargeClickListener implements android.view.View.OnClickListener {
	final I01_integralRecharge activity;

	RechargeClickListener(I01_integralRecharge activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIndex != -1)
			activity.loader.start(2, activity.callback);
		else
			ToastUtil.show(activity.activity, activity.getResources().getString(2131165210));
	}
}
