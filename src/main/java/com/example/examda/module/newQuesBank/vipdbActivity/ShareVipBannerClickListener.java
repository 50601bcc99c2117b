/*
 * Calls loginWithWeixin on a new ShareManager on each click, passing activity.activity. It behaves
 * the same as ShareVipClickListener.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class ShareVipBannerClickListener implements View.OnClickListener {
		final VA02_OpenVipListActivity activity;

		ShareVipBannerClickListener(VA02_OpenVipListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			ShareManager shareManager = new ShareManager();
			shareManager.loginWithWeixin(activity.activity);
		}

	}
