/*
 * Runs ExamApi.addUserTag for the chosen course on its own thread, with the session's topActivity
 * as context; it is started only for courses not yet in the recent list.
 */
package com.example.examda.account;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class RecordUploadThread extends Thread {
	final CourseSwitchListener parent;
	private final ClassNode courseItem;

	RecordUploadThread(CourseSwitchListener listener, ClassNode item) {
		this.parent = listener;
		this.courseItem = item;
	}

	@Override
	public void run() {
		new ExamApi().addUserTag(this.parent.sessionManager.topActivity,
				this.courseItem.getClassId());
	}
}
