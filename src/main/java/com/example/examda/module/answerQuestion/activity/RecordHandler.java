/*
 * A Handler for the details screen that adds no message handling of its own. It is bound to the
 * creating thread's looper.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;

/**
 * The question details' handler for recording steps, on the main thread.
 */
class RecordHandler extends Handler {
	final AQ05_Ask_Details details;

	RecordHandler(AQ05_Ask_Details details) {
		this.details = details;
	}
}
