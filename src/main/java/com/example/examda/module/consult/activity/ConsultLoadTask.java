/*
 * Handles requests for the collections screen, branching on loader.getState(). a() loads a page of
 * collections or, in state 4, cancels the ids joined in activity.title. c() and d() bracket the
 * request with a progress view or a LoadingDialog, and b(Message) applies the result to items and
 * the adapter. Failures pass down d(Message), e, f, a(Message); in state 1 each step shows a
 * full-screen status with a retry action, and other states fall through to a(Message).
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;

import java.util.List;

class ConsultLoadTask extends com.ruking.library.core.task.RequestCallback {
	final C21_InformationCollectionActivity activity;

	ConsultLoadTask(C21_InformationCollectionActivity
			c21_informationcollectionactivity) {
		super();
		activity = c21_informationcollectionactivity;
	}

	public void c() {
		// State 4 gets a blocking dialog instead of the progress view; d() later dismisses that
		// same dialog, so c() must have run for the same state.
		if (activity.loader.getState() == 1)
			activity.showProgress();
		else if (activity.loader.getState() == 4) {
			activity.loadingDialog = new LoadingDialog(activity.activity,
					2131165219, false);
		}
	}

	public void d() {
		if (activity.loader.getState() == 4)
			activity.loadingDialog.dismiss();
		else if (activity.loader.getState() != 1)
			activity.listView.onLoad();
		activity.hideProgress();
	}

	public Message a() {
		Object obj = null;
		// state 4 removes the checked collections, the others load a page
		if (activity.loader.getState() == 4) {
			if (activity.title != null)
				obj = (new NewsApi()).cancelCollect(
						activity.activity, activity.title,
						activity.totalCount);
		} else {
			// Page size is fixed at 10 and pageNum picks the page, so InfoListRefreshListener sets
			// pageNum before it requests.
			obj = (new NewsApi()).loadMyCollects(
					activity.activity,
					activity.pageNum,
					10,
					activity.totalCount);

		}
		return ((Message)(obj));
	}

	public void b(Message message) {
		if (activity.loader.getState() == 4) {
			// Cancelled rows leave the list, pendingItems is emptied and selection mode ends, so
			// the next CheckedItemsClickListener pass starts from an empty queue.
			activity.items.removeAll(activity.pendingItems);
			activity.pendingItems.clear();
			activity.needLogin = false;
			activity.findViewById(2131362184).setVisibility(8);
			activity.updateActionBar();
			if (activity.items.size() <= 0) {
				activity.showStatusMessageWithAction(
						Integer.valueOf(2130837562), activity
								.getString(2131165241),
						activity.eventListener, true);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			// Only load-more (state 3) keeps existing rows and appends; the other page states
			// replace the list.
			if (activity.loader.getState() != 3) {
				activity.items.clear();
			}
			PageResult pageresult = (PageResult) message.obj;
			List list = (List) pageresult.getItems();
			activity.items.addAll(list);
			if (activity.items.size() <= 0) {
				activity.showStatusMessageWithAction(
						Integer.valueOf(2130837562), activity
								.getString(2131165241),
						activity.eventListener, true);
			}
			switch (activity.loader.getState()) {
			case 1:
				if (activity.items.size() > 0) {
					activity.pageIndex = pageresult.getPageIndex();
					activity.pageNum = pageresult.getPageNum();
					activity.adapter.notifyDataSetChanged();
				}
				break;

			case 2:
				activity.adapter.notifyDataSetChanged();
				break;

			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}

		// Example: pageNum 2 of 3 pages keeps pull-to-load on, and 3 of 3 turns it off; this check
		// also runs after a state 4 cancel.
		if (activity.pageNum < activity.getPageCount()) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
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
		// Outside state 4 the last failure step shows a status screen; a failed cancel only toasts
		// message.obj, which must be a String.
		if (activity.loader.getState() != 4)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837531), activity
							.getString(2131165234), activity.eventListener,
					true);
		else
			com.ruking.library.core.util.ToastUtil.show(activity.activity, (String) message.obj);
	}
}
