/*
 * Fetches the user's coupons in the background through MyClassApi and shows them in a ReviewPopup
 * placed at the bottom of the intro screen's main layout. The loading dialog is kept on the
 * activity between onStart and onFinish. A failure shows a ConfirmDialog2 with the server message,
 * and a null or empty result shows one with a fixed hint.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.ReviewPopup;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class CourseIntroCouponTask extends RequestCallback {
	final CourseIntroCouponListener parent;

	CourseIntroCouponTask(CourseIntroCouponListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
		parent.activity.dialog = new LoadingDialog(parent.activity.activity, R.string.cic_hint1, false);
	}

	@Override
	public void onFinish() {
		if (parent.activity.dialog != null) {
			parent.activity.dialog.close();
		}
	}

	@Override
	public void onFailure(Message msg) {
		ConfirmDialog2.show(parent.activity.activity, R.string.dialog_title, (String) msg.obj, R.string.ok, null);
	}

	@Override
	public void onSuccess(Message msg) {
		List list = (List) msg.obj;
		if (list != null && list.size() > 0) {
			// The popup goes into a static field of NR12_CourseIntroductionActivity, so it
			// outlives this callback and is shared by every instance of that class.
			NR12_CourseIntroductionActivity.progressDialog = new ReviewPopup(parent.activity.activity, list);
			NR12_CourseIntroductionActivity.progressDialog.showAtLocation((View) parent.activity.findViewById(R.id.main_course_introduction), Gravity.BOTTOM, 0, 0);
		} else {// 没有优惠券
			ConfirmDialog2.show(parent.activity.activity, R.string.dialog_title, parent.activity.getString(R.string.cic_hint2), R.string.ok, null);
		}
	}

	@Override
	public Message doInBackground() {
		return new MyClassApi().getCoupon(parent.activity.activity);
	}
}
