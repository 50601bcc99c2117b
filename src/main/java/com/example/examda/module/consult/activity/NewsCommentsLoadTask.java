/*
 * Handles each request of C05_NewsComments. a() picks the NewsApi call from loader.getState() and
 * the launching Intent's domain and id, and c() and d() show and hide the progress view, the
 * list's load indicator and the reply dialog. b(Message) merges a page into comments or finishes a
 * digg or reply. Failures pass down d(Message), e, f, a(Message): state 1 shows a full-screen
 * status with a retry action, and other states end in a toast of message.obj.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;

import java.util.List;

class NewsCommentsLoadTask extends com.ruking.library.core.task.RequestCallback {
	final C05_NewsComments activity;

	NewsCommentsLoadTask(C05_NewsComments c05_newscomments) {
		super();
		activity = c05_newscomments;
	}

	public void d(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587), activity
							.getString(2131165233), activity.responseHandler,
					true);
		else
			e(message);
	}

	public void e(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587), activity
							.getString(2131165233), activity.responseHandler,
					true);
		else
			f(message);
	}

	public void f(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837584), activity
							.getString(2131165232), activity.responseHandler,
					true);
		else
			a(message);
	}

	public void a(Message message) {
		if (activity.loader.getState() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837531), activity
							.getString(2131165234), activity.responseHandler,
					true);
		else {
			// a() fetched page pageIndex, so after that page fails the index steps back, for
			// example from 3 to 2.
			if (activity.loader.getState() == 3)
				activity.pageIndex--;
			com.ruking.library.core.util.ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	public void b(Message message) {
		// A null message, or state 4 or 5, carries no page, so only the digg animation or the
		// reply follow-up runs.
		if (message == null || activity.loader.getState() > 3) {
			if (activity.loader.getState() == 4) {
				// The praised row's holder is cleared after use, so its animation runs once.
				if (activity.holder != null) {
					activity.showSupportAnimation(activity.holder,
							activity.loadType);
					activity.holder = null;
				}
			} else if (activity.loader.getState() == 5) {
				// After a reply is posted, the list reloads from page 1 so the new reply appears.
				// The dialog closes here, as d() then sees the reload's state.
				activity.loadingDialog.dismiss();
				activity.pageIndex = 1;
				activity.loader.request(2, activity.responseHandler);
				com.ruking.library.core.util.ToastUtil.show(activity.activity,
						activity.getResources().getString(
								2131165691));
			}
		} else {
			PageResult pageresult = (PageResult) message.obj;
			// Only load-more keeps existing comments; states 1 and 2 start from an empty list.
			if (activity.loader.getState() != 3) {
				activity.comments.clear();
			}
			activity.comments.addAll((List) pageresult.getItems());
			switch (activity.loader.getState()) {
			case 1:
				activity.hideProgress();
				if (activity.comments.size() <= 0) {
					activity.showStatusMessage(Integer
							.valueOf(2130837562), activity
							.getString(2131165241));
				} else {
					// totalCount and pageIndex are taken from the result only on a non-empty state
					// 1 load; refresh and load-more keep the values already held.
					activity.totalCount = pageresult.getCount();
					activity.pageIndex = pageresult.getPageNum();
					activity.adapter.notifyDataSetChanged();
				}
				break;

			case 2:
				activity.hideProgress();
				activity.adapter.notifyDataSetChanged();
				break;

			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			}

			// Example: pageIndex 2 with 5 pages keeps pull-to-load on, and 5 of 5 turns it off.
			if (activity.pageIndex < activity.getPageCount()) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
		}
	}

	public void c() {
		if (activity.loader.getState() == 1)
			activity.showProgress();
		// Only state 5 (posting a reply) shows a loading dialog; d() dismisses it in the same state,
		// or b() when the reply was posted.
		if (activity.loader.getState() > 4)
			activity.loadingDialog = new LoadingDialog(activity.activity,
					2131165218, true);
	}

	public void d() {
		if (activity.loader.getState() != 1)
			activity.listView.onLoad();
		if (activity.loader.getState() > 4)
			activity.loadingDialog.dismiss();
	}

	public Message a() {
		Object obj = null;
		// states 1-3 load pages, 4 diggs a review, 5 posts a reply
		switch (activity.loader.getState()) {
		case 1:
		case 2:
		case 3:
			// Page size is fixed at 10; domain and id are read from the launching Intent on each
			// call.
			obj = (new NewsApi()).loadReviews(activity.activity,
					activity.getIntent()
							.getStringExtra(
									"domain"),
					activity.getIntent()
							.getStringExtra("id"), activity.pageIndex, 10);
			break;
		case 4:
			obj = (new NewsApi().diggReview(
					activity.activity, activity.replyId));
			break;
		case 5:
			// The reply is posted under the stored user's id, so getUserProfile must return a
			// profile here; replyId and replyContent must be set before state 5 is requested.
			obj = (new NewsApi()).addReview(
					activity.activity,
					activity.replyContent,
					activity.appManager
							.getUserProfile(
									activity.activity)
							.getUserId(),
					Integer.valueOf(
							activity.replyId)
							.intValue(),
					activity.getIntent()
							.getStringExtra("domain"),
					activity.getIntent().getStringExtra(
							"id"));
			break;
		}
		return (Message)obj;
	}
}
