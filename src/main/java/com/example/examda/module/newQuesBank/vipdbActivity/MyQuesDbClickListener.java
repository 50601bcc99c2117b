/*
 * Opens NQ16_MyQuesDbActivity from the VIP question list with isVip set to true. It builds a fresh
 * Intent rather than reusing the activity's incoming one, so no other extras are passed along.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ16_MyQuesDbActivity;

class MyQuesDbClickListener implements View.OnClickListener {
    
    final VA01_VipQuesListActivity activity;
    
	MyQuesDbClickListener(VA01_VipQuesListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity,
                NQ16_MyQuesDbActivity.class).putExtra("isVip", true));
	}

}
