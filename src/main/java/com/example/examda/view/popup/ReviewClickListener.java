/*
 * Handles the receive button of one coupon in ReviewPopup. It sends users without a profile to
 * login and shows a toast for a coupon already received. It starts AddReviewTask only for a coupon
 * not yet received.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.model.Coupon;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.animation.AnimationButton;

class ReviewClickListener implements View.OnClickListener {
	final ReviewPopup owner;
	private final Activity activity;
	private final Coupon review;
	private final AnimationButton button;

	ReviewClickListener(ReviewPopup paramReviewPopup, Activity paramActivity, Coupon paramCoupon, AnimationButton paramAnimationButton)
	{
		owner = paramReviewPopup;
		activity = paramActivity;
		review = paramCoupon;
		button = paramAnimationButton;
	}
	
	@Override
	public void onClick(View view) {
		if (SessionManager.getInstance().isUserProfileEmpty(this.activity)) {
			this.activity.startActivity(new Intent(this.activity, O01_UserLoginActivity.class));
			return;
		}
		// isReceive 1 means received and 0 means not received; any other value does nothing here.
		// ReviewPopup gives coupons with -1 no button at all.
		if (review.getIsReceive() == 1)
		{
			ToastUtil.show(this.activity, R.string.error_reviewOwned);
			return;
		}
		if (review.getIsReceive() != 0) {
			return;
		}
		// The button is passed along so the task can disable it after a success.
		new NetworkRequest().execute(1, new AddReviewTask(this, activity, review, button));
	}
}
