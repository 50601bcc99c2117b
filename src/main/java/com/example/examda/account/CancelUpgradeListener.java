/*
 * Click handler passed second to the upgrade prompt in SessionManager.showUpgradeDialog; it opens
 * an ApkDownloadDialog for the session's cached pending version, which starts the download.
 */
package com.example.examda.account;

import android.content.Context;
import android.view.View;

class CancelUpgradeListener implements View.OnClickListener {
	final SessionManager sessionManager;
	private final Context appContext;

	CancelUpgradeListener(SessionManager sessionManager, Context context) {
		this.sessionManager = sessionManager;
		this.appContext = context;
	}

	@Override
	public void onClick(View view) {
		new ApkDownloadDialog(this.appContext, this.sessionManager.product)
				.show();
	}
}
