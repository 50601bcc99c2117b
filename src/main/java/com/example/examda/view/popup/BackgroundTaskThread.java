/*
 * Worker thread that creates an ExamApi and calls addUserTag with the given activity and the class
 * id of the supplied ClassNode. The call runs on this thread rather than on the thread that starts
 * it.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class BackgroundTaskThread extends Thread {

	private final Activity activity;
	private final ClassNode model;
	final ItemSelectClickListener owner;

	BackgroundTaskThread(ItemSelectClickListener owner, Activity activity,
			ClassNode model) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void run() {
		ExamApi examApi = new ExamApi();
		examApi.addUserTag(activity, model.getClassId());
	}
}
