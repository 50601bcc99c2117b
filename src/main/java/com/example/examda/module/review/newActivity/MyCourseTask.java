/*
 * Loads the signed-in user's course packages for the My Course screen through MyClassApi and hands
 * them to the activity's adapter as groups. Error handling depends on the loader mode. In mode 1,
 * every error replaces the screen with a status message and a retry action (refreshListener). In
 * other modes, the no-network, timeout and server-error callbacks fall through to onFailure. Only
 * mode 1 shows the progress view at start.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassPackage;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class MyCourseTask extends RequestCallback {
	final NR02_MyCourseActivity activity;

	MyCourseTask(NR02_MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.loader.getMode() == 1)
			activity.showProgress();
	}

	@Override
	public Message doInBackground() {
		return new MyClassApi().getUserCourse(activity.activity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		activity.hideProgress();
		List<ClassPackage> list = (List<ClassPackage>) msg.obj;
		// An empty list replaces the list view with the empty placeholder, and a non-empty one
		// brings the list back, so both views are reset on each load.
		if (list.size() <= 0) {
			activity.findViewById(R.id.empty_view_myclass).setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.empty_view_myclass).setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		activity.adapter.setGroups(list);
	}

	@Override
	public void onNoNetwork(Message msg) {
		if(activity.loader.getMode() == 1)
			activity.showStatusMessageWithAction(R.drawable.status_no_internet_small, activity.getString(R.string.error_toast2), activity.refreshListener, true);
		else
			onFailure(msg);
	}

	@Override
	public void onTimeout(Message msg) {
		if(activity.loader.getMode() == 1)
			activity.showStatusMessageWithAction(R.drawable.status_no_internet_small, activity.getString(R.string.error_toast2), activity.refreshListener, true);
		else
			onFailure(msg);
		
	}

	@Override
	public void onServerError(Message msg) {
		if(activity.loader.getMode() == 1)
			activity.showStatusMessageWithAction(R.drawable.status_have_error_small, activity.getString(R.string.error_toast3), activity.refreshListener, true);
		else
			onFailure(msg);
	}

	@Override
	public void onFailure(Message msg) {
		if(activity.loader.getMode() == 1)
			activity.showStatusMessageWithAction(R.drawable.status_unknown_error_small, activity.getString(R.string.error_toast4), activity.refreshListener, true);
		// In any mode, an arg2 of 10001 also opens a dialog with the server message whose confirm
		// button goes to login through LoginRedirectListener. Outside mode 1, other failures show
		// nothing.
		if (msg.arg2 == 10001) {
			ConfirmDialog2.show(
					activity.activity,
					R.string.dialog_title,
					(String) msg.obj,
					R.string.logout_confirm, new LoginRedirectListener(this));
		}
	}
}
