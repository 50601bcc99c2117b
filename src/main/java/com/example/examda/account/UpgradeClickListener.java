/*
 * Click handler passed first to the upgrade prompt in SessionManager.showUpgradeDialog. For a
 * forced update (threshold at or above the installed version code) it exits the app; otherwise it
 * clears the stored pending version so the prompt stops appearing.
 */
package com.example.examda.account;

import android.content.Context;
import android.view.View;

class UpgradeClickListener implements View.OnClickListener {
	final SessionManager sessionManager;
	private final Context appContext;

	UpgradeClickListener(SessionManager sessionManager, Context context) {
		this.sessionManager = sessionManager;
		this.appContext = context;
	}

	@Override
	public void onClick(View view) {
		if (this.sessionManager.product.getForceUpdate() >= AppPreferences
				.getInstance(this.appContext).getVersionCode())
			this.sessionManager.startMessageHandler(this.appContext);
		else
			this.sessionManager.setProduct(this.appContext, null);
	}
}
