/*
 * Request callback for NR04_ProtocolActivity. onStart shows the in-page progress, and doRequest
 * fetches the protocol for the "myclassid" extra through MyClassApi. On success with request code
 * 1 it hides the progress and passes the ClassOrder to bindInfo. Each failure kind shows a status
 * message with activity.callback as its action: network and connect errors share one image and
 * text, while server errors and other failures each have their own.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassOrder;
import com.example.examda.module.review.myclass.MyClassApi;
import com.ruking.library.core.task.RequestCallback;

class ProtocolHandler extends RequestCallback
{
	final NR04_ProtocolActivity activity;

	ProtocolHandler(NR04_ProtocolActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		activity.showProgress();
	}

	@Override
	public Message doRequest()
	{
		return new MyClassApi().getProtocol(activity.activity, activity
				.getIntent().getStringExtra("myclassid"));
	}

	@Override
	public void onSuccess(Message msg)
	{
		// Results carry no data of their own to say which request produced them, so the loader's
		// current code is checked; results for any other code are ignored.
		if (activity.loader.getRequestCode() == 1)
		{
			activity.hideProgress();
			activity.bindInfo((ClassOrder) msg.obj);
		}
	}

	@Override
	public void onNetworkError(Message msg)
	{
		activity.showStatusMessageWithAction(R.drawable.sunshine,
				activity.getString(R.string.fs_8), activity.callback, true);
	}

	@Override
	public void onConnectError(Message msg)
	{
		activity.showStatusMessageWithAction(R.drawable.sunshine,
				activity.getString(R.string.fs_8), activity.callback, true);
	}

	@Override
	public void onServerError(Message msg)
	{
		activity.showStatusMessageWithAction(R.drawable.moon,
				activity.getString(R.string.fs_4), activity.callback, true);
	}

	@Override
	public void onFailure(Message msg)
	{
		activity.showStatusMessageWithAction(R.drawable.mars,
				activity.getString(R.string.fs_5), activity.callback, true);
	}
}
