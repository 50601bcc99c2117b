/*
 * Opens VA02_OpenVipListActivity from VA01_VipQuesListActivity on click, using the activity itself
 * as the Intent's Context. It holds no other state.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

class OpenVipClickListener implements View.OnClickListener {
		final VA01_VipQuesListActivity activity;

		OpenVipClickListener(VA01_VipQuesListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, VA02_OpenVipListActivity.class));
		}
		
	}
