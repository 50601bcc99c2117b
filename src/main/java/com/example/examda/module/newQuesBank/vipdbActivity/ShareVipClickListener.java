/*
 * Performs the same action as ShareVipBannerClickListener: each click creates a ShareManager and
 * calls loginWithWeixin with activity.activity.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

	class ShareVipClickListener implements View.OnClickListener {
		final VA02_OpenVipListActivity activity;

		ShareVipClickListener(VA02_OpenVipListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			ShareManager shareManager = new ShareManager();
			shareManager.loginWithWeixin(activity.activity);
		}
		
	}
