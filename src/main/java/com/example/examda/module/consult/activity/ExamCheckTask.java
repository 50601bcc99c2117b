/*
 * Loads the exam-check links for C22_ExamCheck: a() calls NewsApi.loadHookLocator with the current
 * course's exam id and the study area id as text, and b(Message) adds the returned Link list to
 * items. With no link a status message shows, with one its URL loads straight into the WebView,
 * and with several the list replaces the web view. Failures pass down d(Message), e, f,
 * a(Message); state 1 shows a status screen with a retry action, and other states end in a toast
 * of message.obj.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.Link;

import java.util.List;

class ExamCheckTask extends com.ruking.library.core.task.RequestCallback {
	final C22_ExamCheck activity;

	ExamCheckTask(C22_ExamCheck c22_examcheck) {
		super();
		activity = c22_examcheck;
	}

	public void d(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587), activity
							.getString(2131165233), activity.eventListener,
					true);
		else
			e(message);
	}

	public void e(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587), activity
							.getString(2131165233), activity.eventListener,
					true);
		else
			f(message);
	}

	public void f(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837584), activity
							.getString(2131165232), activity.eventListener,
					true);
		else
			a(message);
	}

	public void a(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837531), activity
							.getString(2131165234), activity.eventListener,
					true);
		else
			com.ruking.library.core.util.ToastUtil.show(activity.activity, (String) message.obj);
	}

	public void b(Message message) {
		// Items are appended, not replaced, so a repeated request adds to what is already listed.
		activity.items.addAll((List) message.obj);
		activity.hideProgress();
		// a single link opens directly, several are shown as a list
		if (activity.items.size() == 0)
			activity.showStatusMessage(
					Integer.valueOf(2130837562), activity
							.getString(2131165241));
		else if (activity.items.size() == 1)
			activity.webView.loadUrl(
					((Link) activity.items.get(0)).getUrl(),
					activity.headers);
		else {
			activity.findViewById(2131362192).setVisibility(8);
			activity.findViewById(2131362190).setVisibility(0);
			activity.adapter.notifyDataSetChanged();
		}
	}

	public void c() {
		if (activity.loader.getState() == 1)
			activity.showProgress();
	}

	/**
	 * Does nothing; hideProgress is called only from b(Message).
	 */
	public void d() {
	}

	public Message a() {
		return (new NewsApi()).loadHookLocator(
				activity.activity,
				activity.appManager.getCurrentCourse(activity.activity).getExamId(),
				(new StringBuilder(String.valueOf(activity.appManager.getStudyInfo(activity.activity)
						.getAreaId()))).toString());
	}
}
