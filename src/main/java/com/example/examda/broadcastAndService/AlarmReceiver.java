/*
 * Receiver whose only action is to start ExamdaService; the broadcast intent's contents are
 * ignored.
 */
package com.example.examda.broadcastAndService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets the "examda.arui.alarm.action" broadcast that ExamdaService sends when it is destroyed, and
 * starts the service again so that the heartbeat keeps running.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// If the service is already running, startService creates no second instance and only
		// delivers another start request to it.
		context.startService(new Intent(context, ExamdaService.class));
	}
}
