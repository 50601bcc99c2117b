/*
 * Runs on the service's timer thread at each heartbeat. It starts a client-id report unless one is
 * flagged as running. When the service is not stopped and a user profile exists, it calls the
 * handler's onStop and may start a PushStatusThread.
 */
package com.example.examda.broadcastAndService;

import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {

	final ExamdaService service;

	HeartbeatTask(ExamdaService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (!service.reporting) {
            new ReportThread(this).start();
        }
        if (!service.stopped && !SessionManager.getInstance().isUserProfileEmpty(service)) {
            // onStop sets service.stopped, so later heartbeats skip this block until
            // ServiceHandler.onComplete clears the flag again.
            service.handler.onStop();
            AppPreferences prefs = AppPreferences.getInstance(service);
            if (prefs.isPushDisabled()) {
                new PushStatusThread(this).start();
            }
        }
	}
}
