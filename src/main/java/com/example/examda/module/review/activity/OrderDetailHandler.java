/*
 * Request callback for the order detail screen. buildRequest fetches the order for
 * activity.orderId through StudyApi; success binds it with bindOrder, and a null result shows the
 * empty status. Errors fall from no network to timeout, then to server error, then to onFailure,
 * unless the loader state is 1. In that case each shows a status whose retry action is wired to
 * activity.callback. Unlike the order list, progress is shown at the start of every request
 * whatever the state.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.OrderInfo;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class OrderDetailHandler extends RequestCallback {

	final R24_MyOrderdetailActivity activity;

	OrderDetailHandler(R24_MyOrderdetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public void onNoNetwork(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_info,
					activity.getString(R.string.network_settings),
					activity.callback, true);
		} else {
			onTimeout(msg);
		}
	}

	@Override
	public void onTimeout(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_info,
					activity.getString(R.string.network_settings),
					activity.callback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_cry,
					activity.getString(R.string.server_error),
					activity.callback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// A missing profile shows the login toast and finishes the screen, yet the state check
		// below still runs.
		if (activity.appManager.isUserProfileEmpty(activity.activity)) {
			ToastUtil.show(activity.activity, R.string.login_required);
			activity.finish();
		}
		
		if (activity.loader.getState() == 1) {
			activity.showStatusMessageWithAction(R.drawable.status_sad,
					activity.getString(R.string.load_error),
					activity.callback, true);
		} else {
			// In any state but 1 the failure is only a toast, and the current screen content stays
			// as it was.
			ToastUtil.show(activity.activity, (String) msg.obj);
		}
	}

	@Override
	public Message buildRequest() {
		return new StudyApi().getOrderInfo(activity.activity, activity.orderId);
	}

	@Override
	public void onSuccess(Message msg) {
		OrderInfo orderInfo = (OrderInfo) msg.obj;
		if (orderInfo == null) {
			activity.showStatusMessage(R.drawable.status_empty,
					activity.getString(R.string.empty));
		} else {
			activity.hideProgress();
			activity.bindOrder(orderInfo);
		}
	}

}
