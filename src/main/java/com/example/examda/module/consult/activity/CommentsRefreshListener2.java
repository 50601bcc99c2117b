/*
 * Pull-to-refresh and load-more callbacks for the comment list. Refresh resets to page 1 and runs
 * task 2; load-more advances the page and runs task 3.
 */
package com.example.examda.module.consult.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class CommentsRefreshListener2 implements IXListViewListener {
	final C06_MoreComments activity;

	CommentsRefreshListener2(C06_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loader.execute(2, activity.responseHandler);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.loader.execute(3, activity.responseHandler);
	}
}
