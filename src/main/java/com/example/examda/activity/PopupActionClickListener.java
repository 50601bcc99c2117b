/*
 * Background thread that calls ExamApi.setDefaultTag with the given node's class id, using the
 * select-clusters activity's context.
 */
package com.example.examda.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class PopupActionClickListener extends Thread {
	final E10_SelectClustersActivity activity;
	private final ClassNode classNode;

	PopupActionClickListener(E10_SelectClustersActivity activity, ClassNode classNode) {
		this.activity = activity;
		this.classNode = classNode;
	}

	@Override
	public void run() {
		ExamApi courseHandler = new ExamApi();
		courseHandler.setDefaultTag(activity.mContext, classNode.getClassId());
	}
}
