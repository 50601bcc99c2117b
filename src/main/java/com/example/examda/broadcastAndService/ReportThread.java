/*
 * Registers this device's client id with the server once, using user id "0" when no profile is
 * stored. The call is bracketed by the service's reporting flag, which HeartbeatTask checks before
 * starting another report.
 */
package com.example.examda.broadcastAndService;

import android.os.Build;

import com.example.examda.account.SessionManager;
import com.example.examda.api.NewsApi;
import com.example.examda.module.consult.utils.TimeFormatUtil;

class ReportThread extends Thread {

	final HeartbeatTask task;

	ReportThread(HeartbeatTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.service.reporting = true;
		if (SessionManager.getInstance().isUserProfileEmpty(task.service)) {
			new NewsApi().registerClientId(task.service, "0", TimeFormatUtil.getClientId(task.service), Build.MODEL);
		} else {
			new NewsApi().registerClientId(task.service, SessionManager.getInstance().getUserProfile(task.service).getUserId(), TimeFormatUtil.getClientId(task.service), Build.MODEL);
		}
		task.service.reporting = false;
	}
}
