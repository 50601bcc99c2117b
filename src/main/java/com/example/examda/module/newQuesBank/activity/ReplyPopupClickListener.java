/*
 * Handles the popup menu button on the more-comments screen for the selected comment.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.view.animation.AnimationButton;

class ReplyPopupClickListener implements View.OnClickListener {
	private final PopupWindow popup;
	private final ViewGroup parent;

	ReplyPopupClickListener(NQ25_MoreComments n, PopupWindow popup,
			ViewGroup parent) {
		activity=n;
		this.popup = popup;
		this.parent = parent;
	}
	final NQ25_MoreComments activity;

	@Override
	public void onClick(View v) {
		popup.dismiss();
		// If the selected comment is already praised, the click only closes the popup. A logged-in
		// user whose nq23_evaluation_desc button shows the reply label starts request 4 on the
		// activity's listener; any other label opens NQ26_DialogActivity with request code 1.
		// Without a user profile the login screen opens.
		if (!activity.comments.get(activity.selectedPosition).getIsDigg()
				.equals("true")) {
			if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
			 	AnimationButton b=(AnimationButton) parent.findViewById(R.id.nq23_evaluation_desc);
				if (b.getText().equals(activity.getString(R.string.nq23_evaluation_desc_button_reply))) {
					activity.loader.execute(4, activity.listener);
				} else {
					Intent intent = new Intent(activity.activity,
							NQ26_DialogActivity.class);
					activity.startActivityForResult(intent, 1);
				}
			} else {
				Intent intent = new Intent(activity.activity,
						O01_UserLoginActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
