/*
 * Fetches the course catalog in the background when SessionManager has none cached. It stores the
 * result there and then redraws the catalog section of ItemSelectPopup.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.account.SessionManager;
import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class RefreshTask extends RequestCallback {
    final ItemSelectPopup owner;
	private final SessionManager userManager;
	private final Activity activity;
	private final View rootView;
	private final PopupWindow popup;
	private final OnItemSelectListener callback;
	
	RefreshTask(ItemSelectPopup itemSelectPopup,
			SessionManager sessionManager, Activity activt, View view, PopupWindow popup2, OnItemSelectListener onTagSelectListener)
	{
		this.owner=itemSelectPopup;
		this.userManager=sessionManager;
		this.activity=activt;
		this.rootView=view;
		this.popup=popup2;
		this.callback=onTagSelectListener;
	}

	/**
	 * On failure nothing is shown and the cached list stays null, so the next open of the popup
	 * tries the fetch again.
	 */
	@Override
	public void onFailure(Message paramMessage)
	{}

	@Override
	public void onSuccess(Message paramMessage)
	{
		// Caching the list lets later show() calls build the catalog without a request.
		userManager.setCourseList((List)paramMessage.obj);
		owner.refreshCourses(activity,rootView, popup, callback);
	}

	@Override
	public Message doInBackground()
	{
		return new ExamApi().fetchTags(activity);
	}
}
