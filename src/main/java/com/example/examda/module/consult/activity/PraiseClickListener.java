/*
 * While loaded is false, a click needs a stored profile: logged-in users request state 4, and
 * others go to the login screen. Once loaded is true, a click requests state 5 without that check.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class PraiseClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	PraiseClickListener(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		if (!activity.loaded) {
			if (!activity.appManager.isUserProfileEmpty(activity.activity))
				activity.loader.request(4, activity.eventListener);
			else
				activity.startActivity(new Intent(activity.activity,
						O01_UserLoginActivity.class));
		} else {
			activity.loader.request(5, activity.eventListener);
		}
	}
}
