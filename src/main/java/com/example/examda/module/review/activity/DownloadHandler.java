/*
 * Handler that, on dispatch, starts a NetworkRequest whose callback is a DownloadMessageHandler
 * carrying the same refresh flag, then passes the message on to Handler.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;

import com.ruking.library.common.task.NetworkRequest;

class DownloadHandler extends Handler {
    final R18_DlgTriggerEditActivity activity;
    private final boolean refresh;

	DownloadHandler(R18_DlgTriggerEditActivity dlgtriggereditactivity,
			boolean flag) {
		activity = dlgtriggereditactivity;
		refresh = flag;
	}

	@Override
	public void dispatchMessage(Message message) {
		new NetworkRequest().execute(1,
				new DownloadMessageHandler(this, refresh));
		super.dispatchMessage(message);
	}
}
