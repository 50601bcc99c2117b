/*
 * Request callback, started by LoginClickListener2, that asks ExamApi to set up a chapter exercise
 * from the activity's type index, filter mode, question count and filter flag. On success it opens
 * NQ04_NewExActivity. The activity is reached through the listener's activity field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi;

class ExamStartHandler extends com.ruking.library.core.task.RequestCallback {

	final LoginClickListener2  handler;

	ExamStartHandler(LoginClickListener2 handler) {
		this.handler = handler;
	}

	@Override
	public Message a(){
		// The request reads the chapter id straight from the intent, while the extra put below
		// uses the activity's chapterId field set during loading.
		String chapterId = handler.activity.getIntent().getStringExtra("chapterId");
		ExamApi examApi = new ExamApi();
		Message returnMessage = examApi.setChapterExercise(handler.activity.activity, chapterId, handler.activity.selectedIndex, handler.activity.filterMode, handler.activity.selectedValue, handler.activity.filterFlag);
		return returnMessage;
	}

	@Override
	public void a(Message message) {
		com.ruking.library.core.util.ToastUtil.show(handler.activity.activity, (String)message.obj);
	}

	@Override
	public void b(Message message) {
		int i = message.arg2;
		// With arg2 10006, the reply's obj is passed on as the log id for the exercise screen. Any
		// other value only shows obj in a toast.
		if (i == 10006) {
			Intent intent = new Intent(handler.activity.activity, NQ04_NewExActivity.class);
			intent.putExtra("logId", message.obj.toString());
			intent.putExtra("chapterId", handler.activity.chapterId);
			intent.putExtra("qtype", handler.activity.selectedIndex);
			intent.putExtra("qnum", handler.activity.selectedValue);
			intent.putExtra("examFlag", 2);
			handler.activity.startActivity(intent);
			// Finishing drops the filter screen, so leaving the exercise does not return here.
			handler.activity.finish();
		} else {
			com.ruking.library.core.util.ToastUtil.show(handler.activity.activity, "" + message.obj);
		}
	}
}
