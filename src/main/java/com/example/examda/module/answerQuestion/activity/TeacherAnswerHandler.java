/*
 * Handles message 1 by calling the list view's startRefresh on this handler's looper thread. Other
 * message codes are ignored.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 reloads the teachers' answers list.
 */
class TeacherAnswerHandler extends Handler {
	final AQ01_TeacherAnswerActivity this$0;

	TeacherAnswerHandler(AQ01_TeacherAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1)
			this$0.listView.startRefresh();
	}
}
