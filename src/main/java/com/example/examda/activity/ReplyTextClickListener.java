/*
 * Background thread that calls ExamApi.addUserTag with the node's class id;
 * SearchCancelClickListener starts it when a tag not yet in the recent courses is added.
 */
package com.example.examda.activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class ReplyTextClickListener extends Thread {
	final SearchCancelClickListener parent;
	private final ClassNode classNode;

	ReplyTextClickListener(SearchCancelClickListener parent, ClassNode classNode) {
		this.parent = parent;
		this.classNode = classNode;
	}

	@Override
	public void run() {
		ExamApi courseHandler = new ExamApi();
		courseHandler.addUserTag(parent.activity.mContext, classNode.getClassId());
	}
}
