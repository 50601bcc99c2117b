/*
 * On a click, runs the filter activity's loader with 2 and the RequestCallback given at
 * construction, not the activity's own callback field.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class RetryListener implements View.OnClickListener {
	final AQ08_FilterClassActivity this$0;
	private final RequestCallback callback;

	RetryListener(AQ08_FilterClassActivity activity,
                  RequestCallback requestcallback) {
		this$0 = activity;
		callback = requestcallback;
	}

	@Override
	public void onClick(View view) {
		this$0.loader.a(2, callback);
	}
}
