/*
 * Opens O01_UserLoginActivity from the VA08 screen. LearningPointTaskCallback uses it as the login
 * button of its 10001 failure dialog.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginRedirectListener implements View.OnClickListener {
		final LearningPointTaskCallback parent;
		
		LoginRedirectListener( LearningPointTaskCallback parent) {
			this.parent = parent;
		}
		@Override
		public void onClick(View v) {
			parent.activity.startActivity(new Intent(parent.activity.activity, O01_UserLoginActivity.class));
		}
		
	}
