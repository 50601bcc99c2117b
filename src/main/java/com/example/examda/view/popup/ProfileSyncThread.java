/*
 * Background thread that sends the session's current course id to the server as the default tag.
 * ListItemClickListener starts it after replacing the current course.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.account.SessionManager;
import com.example.examda.api.ExamApi;

class ProfileSyncThread extends Thread
{
	final ListItemClickListener owner;
	private final Activity activity;
	private final SessionManager userManager;
	
	ProfileSyncThread(ListItemClickListener listItemClickListener,
			Activity paramActivity, SessionManager paramSessionManager)
	{
	    this.owner=listItemClickListener;
	    this.activity=paramActivity;
	    this.userManager=paramSessionManager;
	}
	
	public void run()
	{
		// The current course is read when the thread runs, not when it was created.
		new ExamApi().setDefaultTag(this.activity, this.userManager.getCurrentCourse(this.activity).getClassId());
	}
}
