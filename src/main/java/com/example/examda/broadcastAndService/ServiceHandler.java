/*
 * Callback that only toggles the service's stopped flag. onStop sets the flag, and onComplete
 * clears it after preparing a Looper on the calling thread. onPrepare and onError do nothing, and
 * createMessage returns null.
 */
package com.example.examda.broadcastAndService;

import android.os.Looper;
import android.os.Message;

import com.ruking.library.core.task.RequestCallback;

class ServiceHandler extends RequestCallback {

	final ExamdaService service;

	ServiceHandler(ExamdaService service) {
		this.service = service;
	}

	@Override
	public void onPrepare(Message msg) {
	}

	@Override
	public void onError(Message msg) {
	}

	@Override
	public void onComplete(Message msg) {
		Looper.prepare();
		service.stopped = false;
	}

	@Override
	public Message createMessage() {
		return null;
	}

	@Override
	public void onStop() {
		service.stopped = true;
	}
}
