/*
 * Sends a tap on a subject group's "more" area to one of two screens. With no stored user profile
 * it opens the login screen. Otherwise it opens the shared web screen, which loads the forecast
 * page for the group's chapter.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class ForecastClickListener implements View.OnClickListener {
	
	

	private final KnowledgePoint examPoint;

	final VipSubjectAdapter adapter;

	ForecastClickListener(VipSubjectAdapter adapter, KnowledgePoint examPoint) {
		this.adapter = adapter;
		this.examPoint = examPoint;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {
			adapter.activity.startActivity(new Intent(adapter.activity.activity, O01_UserLoginActivity.class));
		} else {
			// A new intent is built here, so none of the host activity's extras are forwarded,
			// unlike the other listeners.
			Intent intent = new Intent(adapter.activity.activity, O04_PublicWebActivity.class);
			intent.putExtra("title", adapter.activity.getString(R.string.forecast_question));
			// The chapter id is appended to the query without encoding, so its string form goes
			// into the URL exactly as returned.
			intent.putExtra("url", "http://m.vip.example/vip/forecast/fetch?type=full&chapterId=" + examPoint.getChapterId());
			intent.putExtra("type", 3);
			adapter.activity.startActivity(intent);
		}
	}
}
