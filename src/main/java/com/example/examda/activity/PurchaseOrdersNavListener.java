/*
 * Opens the purchase orders screen for a signed-in user, passing an empty "mid" extra and the
 * new-task flag. A user with an empty profile is sent to the login screen instead.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R10_PurchaseOrdersActivity;

/* 我的订单导航按钮点击监听器 */
class PurchaseOrdersNavListener implements View.OnClickListener {
	final E07_MyPronActivity activity;

	PurchaseOrdersNavListener(E07_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appManager.isUserProfileEmpty(activity.activity))
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		else {
			Intent intent = new Intent(activity.activity, R10_PurchaseOrdersActivity.class);
			// The "mid" extra is always sent, as an empty string.
			intent.putExtra("mid", "");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
}
