package com.example.examda.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

/** 扫描结果检验线程 */
class ScanResultTask extends RequestCallback {

	final E05_CaptureActivity activity;
	private final String scanText;

	ScanResultTask(E05_CaptureActivity activity, String scanText) {
		this.activity = activity;
		this.scanText = scanText;
	}

	@Override
	public void onStart() {
		// Any dialog left from an earlier scan is closed before a new one replaces it.
		if (activity.loadingDialog != null)
			activity.loadingDialog.close();
		activity.loadingDialog = new LoadingDialog(activity.activity, R.string.loading, false);
	}

	@Override
	public void onFinish() {
		// Relies on onStart having created the dialog.
		activity.loadingDialog.close();
	}

	@Override
	public void onError(Message msg) {
		// Errors take the same path as success, so an error message is still routed by its what
		// code.
		onResult(msg);
	}

	@Override
	public void onSuccess(Message msg) {
		onResult(msg);
	}

	@Override
	public void onResult(Message msg) {
		switch (msg.what) {
		case 0x01:
			Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("url", scanText);
			intent.putExtra("type", 3);
			activity.startActivity(intent);
			break;
		default:
			if (scanText.startsWith("http://") || scanText.startsWith("https://")) {
				Intent webIntent = new Intent(activity.activity, O04_PublicWebActivity.class);
				webIntent.putExtra("title", "");
				webIntent.putExtra("url", scanText);
				webIntent.putExtra("type", 3);
				activity.startActivity(webIntent);
			}
			else {
				Intent resultIntent = new Intent(activity.activity, E06_ScanResultsActivity.class);
				resultIntent.putExtra("data", scanText);
				resultIntent.putExtra("type", 0);
				activity.startActivity(resultIntent);
			}
			break;
		}
	}

	@Override
	public Message execute() {
		Message urlMessage = new Message();
		if (activity.isUrlAccessible(scanText)) {
			urlMessage.what = 0x01;
		}
		else {
			urlMessage.what = 0x02;
		}
		return urlMessage;
	}

}
