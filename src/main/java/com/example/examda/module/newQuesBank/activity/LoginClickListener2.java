/*
 * Click listener for the confirm-select button that needs a signed-in user before an exercise can
 * start.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 未登录点击开始考试
 */
class LoginClickListener2 implements View.OnClickListener {
	final NQ03_ChapterFilterActivity activity;

	LoginClickListener2(NQ03_ChapterFilterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		switch (paramView.getId()) {
			case R.id.btn_confirmselect:
				// An empty user profile opens the login screen and makes no request. Otherwise the
				// loader runs ExamStartHandler with 2 as its first argument.
				if (this.activity.appManager.isUserProfileEmpty(this.activity.activity))
					this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
				else
					this.activity.loader.a(2, new ExamStartHandler(this));
				break;
			// Clicks from any other view id do nothing.
			default:
				break;
		}
	}
}
