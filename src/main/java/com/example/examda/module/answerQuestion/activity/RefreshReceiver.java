/*
 * On any broadcast it receives, sends message 1 to the list activity's handler. The intent's
 * contents are not read.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新的广播: the teachers' answers list reloads (through its handler, on the main thread).
 */
class RefreshReceiver extends BroadcastReceiver {
	final AQ01_TeacherAnswerActivity this$0;

	RefreshReceiver(AQ01_TeacherAnswerActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this$0.handler.sendEmptyMessage(1);
	}
}
