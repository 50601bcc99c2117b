/*
 * Request callback that loads the user's total points for I02_integralDetails and, on success,
 * animates the balance and builds the pager pages. The failure callbacks form a chain. In mode 1
 * each one shows a status page with the activity's retry callback. In other modes each passes on
 * to the next, ending in onError, which toasts msg.obj as a string.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

/**
 * 用以实现对用户积分的加载
 */
class DetailsHandler extends RequestCallback {

	final I02_integralDetails	activity;

	DetailsHandler(I02_integralDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onNoNetwork(Message msg) {
		// For example, a missing network in mode 2 passes through onNetworkError and onTimeout and
		// ends as a toast.
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837587, activity.getString( 2131165233 ), activity.callback, true );
		}
		else {
			onNetworkError( msg );
		}
	}

	@Override
	public void onNetworkError(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837587, activity.getString( 2131165233 ), activity.callback, true );
		}
		else {
			onTimeout( msg );
		}
	}

	@Override
	public void onTimeout(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837584, activity.getString( 2131165232 ), activity.callback, true );
		}
		else {
			onError( msg );
		}
	}

	@Override
	public void onError(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837531, activity.getString( 2131165234 ), activity.callback, true );
		}
		else {
			ToastUtil.show( activity.activity, (String) msg.obj );
		}
	}

	@Override
	public void onSuccess(Message msg) {
		if( msg != null && activity.loader.getMode() <= 3 ) {
			activity.hideProgress();
			// msg.obj is unboxed as an Integer, and the rising number runs for 2000 ms. initPages
			// comes after, so the pages appear once the balance is known.
			int integral = (Integer) msg.obj;
			activity.balanceView.setNumber( integral );
			activity.balanceView.setDuration( 2000L );
			activity.balanceView.startRise();
			/** 加载ViewPager */
			activity.initPages();
		}
	}

	@Override
	public void onStart() {
		if( activity.loader.getMode() == 1 ) {
			activity.showProgress();
		}
	}

	@Override
	public void onFinish() {}

	@Override
	public Message doRequest() {
		return new NewsApi().loadTotalIntegral( activity.activity );
	}
}
