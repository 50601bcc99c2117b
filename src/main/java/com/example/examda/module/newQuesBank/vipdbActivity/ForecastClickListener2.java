/*
 * Opens the forecast result page for one chapter. After the login check, it starts
 * O04_PublicWebActivity with the forecast title string, a URL carrying the chapter id, and type 3.
 * LearningPointTaskCallback attaches it to the forecast button with the list's first
 * KnowledgePoint.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class ForecastClickListener2 implements View.OnClickListener {
		final LearningPointTaskCallback parent;
		private final KnowledgePoint item;
		
		ForecastClickListener2( LearningPointTaskCallback parent, KnowledgePoint item) {
			this.parent = parent;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (parent.activity.appManager.isUserProfileEmpty(parent.activity.activity)) {
				parent.activity.startActivity(new Intent(parent.activity.activity, O01_UserLoginActivity.class));
			} else {
				Intent intent = new Intent(parent.activity.activity, O04_PublicWebActivity.class);
				intent.putExtra("title", parent.activity.getString(R.string.title_forecast_result));
				// The chapter id is appended as the last query value, so chapter 7 ends the URL
				// with chapterId=7.
				intent.putExtra("url", "http://m.wx.vipexam.example/vip/forecast/fetch?type=detail&chapterId=" + item.getChapterId());
				intent.putExtra("type", 3);
				parent.activity.startActivity(intent);
			}
		}
	}
