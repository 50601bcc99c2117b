/*
 * Closes the popup, then runs the same submit as CommentSubmitClickListener. It calls loader.load
 * with 4 when nothing is loading; otherwise it only shows the loading toast, and the popup is
 * closed either way.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class PopupCloseClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	PopupCloseClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		if (!activity.isLoading) {
			activity.loader.load(4, activity.dataListener);
		} else {
			ToastUtil.show(activity.activity, R.string.loading_msg);
		}
	}

}
