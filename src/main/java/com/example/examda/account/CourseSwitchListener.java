/*
 * Handles a pick from the course selector built by SessionManager.createCourseSelectView. Picking
 * the current course does nothing. Any other course is tagged on the server in background threads,
 * becomes the current course, runs the optional callback and broadcasts state 3.
 */
package com.example.examda.account;

import android.content.Context;
import android.view.View;

import com.example.examda.model.ClassNode;
import com.example.examda.view.popup.OnItemSelectListener;

class CourseSwitchListener implements OnItemSelectListener {
	final SessionManager sessionManager;
	private final Context appContext;
	private final View.OnClickListener clickListener;

	CourseSwitchListener(SessionManager sessionManager, Context context,
			View.OnClickListener listener) {
		this.sessionManager = sessionManager;
		this.appContext = context;
		this.clickListener = listener;
	}

	@Override
	public void onItemSelect(ClassNode item) {
		if (!item.getClassId().equals(
				this.sessionManager.getCurrentCourse(this.appContext)
						.getClassId())) {
			// This check must come before setCurrentCourse, which puts the course into the recent
			// list; with the order reversed, the upload would never run.
			if (!this.sessionManager.containsRecentCourse(
					this.sessionManager.topActivity, item.getClassId())) {
				new RecordUploadThread(this, item).start();
			}
			new RecordSyncThread(this, this.appContext, item).start();
			this.sessionManager.setCurrentCourse(this.appContext, item);
			// The callback gets a null view, so it must not rely on its argument.
			if (this.clickListener != null)
				this.clickListener.onClick(null);
			this.sessionManager.sendMessageBroadcast(this.appContext, 3);
		}
	}
}
