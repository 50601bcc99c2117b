/*
 * Handles the button in the evaluation screen's popup menu for the currently selected comment.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.view.animation.AnimationButton;

class QuestEvaluationPopupListener implements View.OnClickListener {
	final NQ24_QuestEvaluationActivity activity;
	private final PopupWindow popup;
	private final ViewGroup parent;

	QuestEvaluationPopupListener(NQ24_QuestEvaluationActivity activity, PopupWindow popup,
			ViewGroup parent) {
		this.activity = activity;
		this.popup = popup;
		this.parent=parent;
	}

	@Override
	public void onClick(View v) {
		// Before any branch runs, the popup closes and the selected comment's nickname and id are
		// stored in pagerId and selectedValue, so the dialog or request that follows can use them.
		popup.dismiss();
		activity.pagerId=activity.items.get(activity.selectedPosition).getNickName();
		activity.selectedValue=activity.items.get(activity.selectedPosition).getId();
		// A logged-in user gets the action that matches the log10_reply button: its reply label
		// opens NQ26_DialogActivity with request code 0, and any other label starts request 6 on
		// loadCallback. Without a user profile the login screen opens instead.
		if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
			AnimationButton b=(AnimationButton) parent.findViewById(R.id.log10_reply);
			if (b.getText().equals(activity.getString(R.string.nq23_evaluation_desc_button_reply))) {
				Intent intent = new Intent(activity.activity,
						NQ26_DialogActivity.class);
				activity.startActivityForResult(intent, 0);
			} else {
				activity.loader.execute(6, activity.loadCallback);
			}
		} else {
			Intent intent = new Intent(activity.activity,
					O01_UserLoginActivity.class);
			activity.startActivity(intent);
		}
	}
}
