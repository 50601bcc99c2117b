/*
 * Opens the help page for the My Course screen in O04_PublicWebActivity. It passes a title from a
 * string resource, a fixed page address and a type of 1 as intent extras.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class HelpClickListener implements OnClickListener {

	final NR02_MyCourseActivity activity;

	HelpClickListener(NR02_MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity,
				O04_PublicWebActivity.class);
		intent.putExtra("title", activity.getString(R.string.mch_btn1));
		intent.putExtra("url", "http://m.wx.school.example/course/app/help");
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}

}
