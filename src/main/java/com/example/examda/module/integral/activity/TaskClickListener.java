/*
 * Click handler on the points detail screen that opens the I03_integralTask screen. It starts that
 * screen through the detail activity and passes no extras.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入积分任务的监听器
 */
class TaskClickListener implements View.OnClickListener {

	final I02_integralDetails	activity;

	TaskClickListener(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity( new Intent( activity.activity, I03_integralTask.class ) );
	}
}
