/*
 * Click listener that sends OK on the alert into the dialog's onConfirmed, the same method the
 * failed-download path calls.
 */
package com.example.examda.account;

import android.view.View;

/**
 * OK on the "install failed" alert: leaves the update the way cancel does.
 */
class DownloadClickListener implements View.OnClickListener {
	final ApkDownloadDialog dialog;

	DownloadClickListener(ApkDownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.onConfirmed();
	}
}
