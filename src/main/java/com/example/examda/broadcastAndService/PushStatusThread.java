/*
 * Fetches the unread-message count in the background for the service held by the given
 * HeartbeatTask, using the signed-in user's id and the client id. It passes the Message it gets
 * back straight to the service's handler, without checking it.
 */
package com.example.examda.broadcastAndService;

import android.os.Message;

import com.example.examda.account.SessionManager;
import com.example.examda.api.NewsApi;
import com.example.examda.module.consult.utils.TimeFormatUtil;

/**
 * With push switched off, asks the server for the signed-in user's unread messages and hands the
 * answer to the service's handler on this thread, which clears the service's stopped flag.
 */
class PushStatusThread extends Thread {
	final HeartbeatTask task;

	PushStatusThread(HeartbeatTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ExamdaService service = task.service;
		Message msg = new NewsApi().getUnreadMessageCount(service,
				SessionManager.getInstance().getUserProfile(service).getUserId(),
				TimeFormatUtil.getClientId(service));
		service.handler.onComplete(msg);
	}
}
