/*
 * Retries by re-sending the runner's current request type with the stored callback, so whichever
 * step the runner last ran is repeated.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;

class RunActionClickListener implements View.OnClickListener {
	private final RequestCallback callback;
	final ChapterFilterFragment host;
	private final NetworkRequest runner;

	RunActionClickListener(ChapterFilterFragment host,
			NetworkRequest runner, RequestCallback callback) {
		this.host = host;
		this.runner = runner;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		this.runner.request(this.runner.getRequestType(), this.callback);
	}
}
