/*
 * Receiver that forwards each broadcast to the activity's onAttachContext with the receiving
 * context.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the broadcast "message" extra as an integer; a missing or non-numeric extra throws.
 */
class MessageReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	MessageReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Integer.valueOf parses decimal text, e.g. "3" gives 3; a leading + or - is allowed.
		activity.onAttachContext(context, Integer.valueOf(intent.getStringExtra("message")));
	}
}
