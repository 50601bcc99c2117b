/*
 * Runs the receive request for one coupon shown in ReviewPopup and updates that coupon's button
 * with the result. onStart and onFinish open and close a loading dialog held in the loadingDialog
 * field of the ReviewPopup reached through owner.owner, so every receive click on one popup uses
 * that single field. doInBackground sends the coupon id, and onSuccess or onFailure shows the
 * server's text from the returned Message.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.model.Coupon;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.animation.AnimationButton;

class AddReviewTask extends RequestCallback {
	final ReviewClickListener owner;
	private final Activity activity;
	private final Coupon review;
	private final AnimationButton button;

	AddReviewTask(ReviewClickListener paramReviewClickListener,
			Activity paramActivity, Coupon paramCoupon, AnimationButton paramAnimationButton) {
		owner = paramReviewClickListener;
		activity = paramActivity;
		review = paramCoupon;
		button = paramAnimationButton;
	}

	@Override
	public void onStart() {
		// Closes any dialog left by an earlier request before the field is replaced, so a second
		// click does not leave the first dialog on screen.
		if (owner.owner.loadingDialog != null)
			owner.owner.loadingDialog.close();
		owner.owner.loadingDialog = new LoadingDialog(activity,2131165218,false);
	}

	@Override
	public void onFinish() {
		owner.owner.loadingDialog.close();
	}

	@Override
	public Message doInBackground() {
		// The returned Message carries server text in obj, which both result handlers cast to
		// String and show.
		return new MyClassApi().receiveCoupon(activity, review.getId());
	}

	@Override
	public void onSuccess(Message paramMessage) {
		// Setting isReceive to 1 makes ReviewClickListener show the already-owned toast on later
		// taps instead of sending another request.
		review.setIsReceive(1);
		ConfirmDialog2.show(activity, R.string.label_operationSuccess, (String)paramMessage.obj, R.string.label_continue, null);
		// Gives the button the same disabled look that ReviewPopup gives coupons already received
		// when it builds the list.
		button.setText(R.string.label_reviewOwned);
		button.setTextColor(activity.getResources().getColor(R.color.txt_disabled));
		button.setBackgroundResource(R.drawable.button_disabled);
		button.setClickable(false);
	}

	@Override
	public void onFailure(Message paramMessage) {
		ConfirmDialog2.show(activity, R.string.dialog_prompt_title, (String)paramMessage.obj, R.string.label_continue, null);
	}
}
