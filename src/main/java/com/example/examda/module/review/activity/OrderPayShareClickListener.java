/*
 * Click handler on the order detail screen that opens ShareManager's help page with the activity
 * as context. It does the same as OrderShareClickListener.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class OrderPayShareClickListener implements View.OnClickListener {

	final R24_MyOrderdetailActivity activity;

	OrderPayShareClickListener(R24_MyOrderdetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareManager().openHelpPage(activity.activity);
	}
}
