/*
 * Runs on the main looper, so messages that DownloadThread posts from its worker thread are
 * handled on the thread that may update the progress views.
 */
package com.example.examda.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the APK download's progress; when it is done, closes the dialog and installs the file;
 * when it fails, closes the dialog the way cancel does.
 */
class DownloadProgressHandler extends Handler {
	final ApkDownloadDialog dialog;
	private final ProgressBar progressBar;
	private final TextView progressText;

	DownloadProgressHandler(ApkDownloadDialog dialog, ProgressBar progressBar, TextView progressText) {
		super(Looper.getMainLooper());
		this.dialog = dialog;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored.
		switch (msg.what) {
		case 1:
			progressBar.setProgress(msg.arg1);
			progressText.setText(msg.arg1 + "%");
			break;
		case 2:
			// Dismissed first in both end cases, so the dialog is gone before the install starts
			// or before onConfirmed runs.
			dialog.progressDialog.dismiss();
			dialog.installApk(dialog.appContext, dialog.apkPath);
			break;
		case 3:
			dialog.progressDialog.dismiss();
			dialog.onConfirmed();
			break;
		}
	}
}
