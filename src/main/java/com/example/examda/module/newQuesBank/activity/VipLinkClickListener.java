/*
 * Opens the VIP question list only for user types 1 and 2, hiding the badge first. For any other
 * user type the tap does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;

/**
 * VIP题库入口监听
 *
 */
class VipLinkClickListener implements OnClickListener
{
	final NQ01_NewQuestionDbActivity activity;
	
	VipLinkClickListener(NQ01_NewQuestionDbActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.userType == 1 || activity.userType == 2)
		{
			activity.badgeView.setVisibility(View.GONE);
			Intent intent = new Intent(activity.activity, VA01_VipQuesListActivity.class);
			intent.putExtra("title", "");
			// The page address ends with the current user's id, taken from the stored user
			// profile.
			intent.putExtra("url", "http://m.exam.example/vip/" + activity.appManager.getUserProfile(activity.activity).getUserId());
			intent.putExtra("type", 1);
			activity.startActivity(intent);
		}
	}
}
