/*
 * Runs ExamApi.setDefaultTag for the chosen course's class id on its own thread;
 * CourseSwitchListener starts one on every course change.
 */
package com.example.examda.account;

import android.content.Context;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class RecordSyncThread extends Thread {
	final CourseSwitchListener parent;
	private final Context appContext;
	private final ClassNode courseItem;

	RecordSyncThread(CourseSwitchListener listener, Context context,
			ClassNode item) {
		this.parent = listener;
		this.appContext = context;
		this.courseItem = item;
	}

	@Override
	public void run() {
		new ExamApi().setDefaultTag(this.appContext, this.courseItem.getClassId());
	}
}
