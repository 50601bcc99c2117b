/*
 * Background thread that asks the server to delete one course tag by class id.
 * ListItemClickListener starts it after removing the course from the local database.
 */
package com.example.examda.view.popup;

import android.app.Activity;

import com.example.examda.api.ExamApi;
import com.example.examda.model.ClassNode;

class SaveItemThread extends Thread
{
	final ListItemClickListener owner;
	private final Activity activity;
	private final ClassNode item;
	
	SaveItemThread(ListItemClickListener listItemClickListener,
			Activity paramActivity, ClassNode paramClassNode)
	{
	    this.owner=listItemClickListener;
	    this.activity=paramActivity;
	    this.item=paramClassNode;
	}
	
	public void run()
	{
		// Runs off the UI thread, and its result is not used.
		new ExamApi().deleteUserTag(this.activity, this.item.getClassId());
	}
}
