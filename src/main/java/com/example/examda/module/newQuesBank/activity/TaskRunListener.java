/*
 * Retry click handler that issues request code 2 on the activity's loader with the given callback,
 * so it reruns the list load and never the category load.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class TaskRunListener implements View.OnClickListener {
	final NQ14_ErrorProneActivity activity;

	private final RequestCallback task;

	TaskRunListener(NQ14_ErrorProneActivity activity, RequestCallback task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		activity.loader.request(2, task);
	}
}
