/*
 * Reply button of the comment popup. It closes the popup, then checks whether a reply may start
 * for the comment at the position that CommentItemClickListener2 stored when it opened the popup.
 * A replyStatus other than 0, or a comment score other than 0, each end in a different toast.
 * Otherwise a user with a profile triggers request 4 through the activity's callback, and a user
 * with an empty profile is sent to the login screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.model.Discussion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

class ReplyClickListener implements View.OnClickListener {
	final R07_CourseEvaluationActivity activity;
	
	private final PopupWindow popupWindow;
	
	ReplyClickListener(R07_CourseEvaluationActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View arg0) {
		popupWindow.dismiss();
		if (activity.replyStatus == 0) {
			if (((Discussion) activity.discussions.get(activity.position)).getScore() == 0) {
				if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
					activity.loader.request(4, activity.callback);
	            } else {
	            	activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
	            }
			} else {
				ToastUtil.show(activity.activity,R.string.define_myself_reply);
			}
		} else {
			ToastUtil.show(activity.activity,R.string.define_reply_double);
		}
	}
	
}
