/*
 * Request callback that loads the order list for R23_MyOrdersListActivity; buildRequest asks
 * StudyApi for orders filtered by the launching intent's "isPay" extra. Errors cascade from no
 * network to timeout, from timeout to server error and from server error to failure. When the
 * loader state is 1, each step instead shows a full-screen status whose retry action is wired to
 * dataListener. In any other state the chain ends in onFailure, which toasts the message text.
 * Success hands the list to the adapter, or shows the empty status when a state 1 or 2 load
 * returns no orders.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.OrderInfo;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class MyOrdersHandler extends RequestCallback {

	final R23_MyOrdersListActivity activity;

	MyOrdersHandler(R23_MyOrdersListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Only a load started with state 1 covers the screen with progress; a refresh, which uses
		// state 2, does not.
		if (activity.loader.getState() == 1) {
			activity.showProgress();
		}
	}

	@Override
	public void onFinish() {
		activity.listView.onLoad();
	}

	@Override
	public void onNoNetwork(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_info,
					activity.getString(R.string.network_settings),
					activity.dataListener, true);
		} else {
			onTimeout(msg);
		}
	}

	@Override
	public void onTimeout(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_info,
					activity.getString(R.string.network_settings),
					activity.dataListener, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_cry,
					activity.getString(R.string.server_error),
					activity.dataListener, true);
		} else {
			// Server Error
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// Without a stored profile the user gets a login toast and the activity finishes, but the
		// status or toast below still runs.
		if (activity.appManager.isUserProfileEmpty(activity.activity)) {
			ToastUtil.show(activity.activity, R.string.login_required);
			activity.finish();
		}

		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_sad,
					activity.getString(R.string.load_error),
					activity.dataListener, true);
		} else {
			ToastUtil.show(activity.activity, (String) msg.obj);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		List<OrderInfo> list = (List<OrderInfo>) msg.obj;
		// Example: a state 2 refresh returning 0 orders shows the empty status, while a state 3
		// load with 0 orders goes to setItems and clears the rows.
		if ((activity.loader.getState() == 1 || activity.loader
				.getState() == 2) && list.size() <= 0) {
			activity.showStatusMessage(R.drawable.status_empty,
					activity.getString(R.string.empty));
		} else {
			activity.hideProgress();
			activity.adapter.setItems(list);
		}
	}

	@Override
	public Message buildRequest() {
		// The launching intent must carry extras; Bundle.getInt returns 0 when the "isPay" key is
		// absent.
		return new StudyApi().getOrders(
				activity.activity,
				activity.getIntent().getExtras()
						.getInt("isPay"));
	}

}
