/*
 * Cancel-button handler of ApkDownloadDialog: dismisses the dialog, sets its cancelled flag, then
 * runs onConfirmed, which either exits the app or clears the pending version.
 */
package com.example.examda.account;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final ApkDownloadDialog dialog;

	DialogCancelListener(ApkDownloadDialog apkDownloadDialog) {
		this.dialog = apkDownloadDialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.progressDialog.dismiss();
		this.dialog.cancelled = true;
		this.dialog.onConfirmed();
	}
}
