/*
 * Serves the two requests of the signing screen, told apart by loader.getRequestCode(). Code 1
 * loads the existing protocol and fills the form through fillProtocol, using the activity's
 * in-page progress and status views. Any other code submits the trimmed name, code and phone with
 * the "myclassid" extra through addProtocol. That path uses a modal LoadingDialog created in
 * onStart and closed in onFinish, and reports every failure in a ConfirmDialog2. A successful
 * submit opens the protocol view with type 1, sets appManager.signed and closes the signing
 * screen.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.model.ClassOrder;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class SignProtocolHandler extends RequestCallback
{
	final NR03_SignProtocolActivity activity;

	SignProtocolHandler(NR03_SignProtocolActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		// onStart and onFinish must see the same request code so that the dialog created here is
		// the one closed in onFinish.
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showProgress();
		}
		else
		{
			activity.loadingDialog = new LoadingDialog(activity.activity,
					R.string.fs_6, false);
		}
	}

	@Override
	public void onFinish()
	{
		if (activity.loader.getRequestCode() != 1)
		{
			activity.loadingDialog.close();
		}
	}

	@Override
	public Message doRequest()
	{
		if (activity.loader.getRequestCode() == 1)
		{
			return new MyClassApi().getProtocol(activity.activity, activity
					.getIntent().getStringExtra("myclassid"));
		}
		else
		{
			return new MyClassApi().addProtocol(activity.activity,
					activity.nameEdit.getText().toString().trim(),
					activity.codeEdit.getText().toString().trim(),
					activity.getIntent().getStringExtra("myclassid"),
					activity.phoneEdit.getText().toString().trim());
		}
	}

	@Override
	public void onSuccess(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.hideProgress();
			activity.fillProtocol((ClassOrder) msg.obj);
		}
		else
		{
			Intent intent = new Intent(activity.activity,
					NR04_ProtocolActivity.class);
			intent.putExtra("myclassid",
					activity.getIntent().getStringExtra("myclassid"));
			intent.putExtra("type", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);

			// The flag is set after the next screen is started and before this one finishes.
			activity.appManager.signed = true;
			activity.finish();
		}
	}

	@Override
	public void onNetworkError(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.sunshine,
					activity.getString(R.string.fs_8), activity.callback, true);
		}
		else
		{
			// On the submit path every error kind falls through to onFailure, which shows msg.obj
			// as the dialog message.
			this.onFailure(msg);
		}
	}

	@Override
	public void onConnectError(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.sunshine,
					activity.getString(R.string.fs_8), activity.callback, true);
		}
		else
		{
			this.onFailure(msg);
		}
	}

	@Override
	public void onServerError(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.moon,
					activity.getString(R.string.fs_4), activity.callback, true);
		}
		else
		{
			this.onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg)
	{
		if (activity.loader.getRequestCode() == 1)
		{
			activity.showStatusMessageWithAction(R.drawable.mars,
					activity.getString(R.string.fs_5), activity.callback, true);
		}
		else
		{
			// For a failed submit, msg.obj is cast to String and shown as the dialog body.
			String message = (String) msg.obj;
			ConfirmDialog2.show(activity.activity, R.string.fs_11, message,
					R.string.fs_2, null);
		}
	}
}
