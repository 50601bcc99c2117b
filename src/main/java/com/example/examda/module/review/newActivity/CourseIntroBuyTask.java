/*
 * Adds the course to the user's favorites in the background through MyClassApi, using the
 * myclassid extra from the hosting activity's intent. The loading dialog opened in onStart is
 * stored on the activity and closed in onFinish. On success the course is marked as favored and
 * rebound on screen, a confirmation is shown, and the activity's loader runs again with its own
 * handler.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassDetail;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class CourseIntroBuyTask extends RequestCallback {
	final CourseIntroBuyListener parent;
	private final ClassDetail course;

	CourseIntroBuyTask(CourseIntroBuyListener parent, ClassDetail course) {
		this.parent = parent;
		this.course = course;
	}

	@Override
	public void onStart() {
		parent.activity.dialog = new LoadingDialog(parent.activity.activity, R.string.cig_hint1, false);
	}

	@Override
	public void onFinish() {
		parent.activity.dialog.close();
	}

	@Override
	public void onFailure(Message msg) {
		ToastUtil.show(parent.activity.activity, (String) msg.obj);
	}

	@Override
	public void onSuccess(Message msg) {
		course.setIsFavor(1);
		parent.activity.bindCourse(course);
		ToastUtil.show(parent.activity.activity, R.string.cig_hint3);
		parent.activity.loader.execute(2, parent.activity.handler);
	}

	@Override
	public Message doInBackground() {
		return new MyClassApi().addFavorites(parent.activity.activity, parent.activity.getIntent().getStringExtra("myclassid"));
	}
}
