/*
 * Starts I01_integralRecharge on top of the I02_integralDetails screen it holds. The Intent's
 * context comes from that screen's activity field, and startActivity is called on the screen
 * itself.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入积分兑换的监听器
 */
class PayTabListener implements View.OnClickListener {

	final I02_integralDetails	activity;

	PayTabListener(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the points exchange screen.
		activity.startActivity( new Intent( activity.activity, I01_integralRecharge.class ) );
	}
}
