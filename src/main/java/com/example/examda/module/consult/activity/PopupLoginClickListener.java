/*
 * Popup action that closes the popup first. It then opens DialogActivity for a result with request
 * code 0 when a profile is present, or the login screen when it is not.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class PopupLoginClickListener implements View.OnClickListener {

	final C06_MoreComments outer;
	private final PopupWindow popup;

	PopupLoginClickListener(C06_MoreComments morecomments, PopupWindow popupWindow) {
		super();
		outer = morecomments;
		popup = popupWindow;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		if (!outer.appManager.isUserProfileEmpty(outer.activity)) {
			outer.startActivityForResult(new Intent(outer.activity, DialogActivity.class), 0);
		} else {
			outer.startActivity(new Intent(outer.activity, O01_UserLoginActivity.class));
		}
	}

}
