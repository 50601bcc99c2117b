/*
 * Calls loader.load with 4 and the activity's data listener unless isLoading is set. In that case
 * it only shows the loading toast, so a tap during a running request starts no second one.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class CommentSubmitClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	CommentSubmitClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoading) {
			activity.loader.load(4, activity.dataListener);
		} else {
			ToastUtil.show(activity.activity, R.string.loading_msg);
		}
	}

}
