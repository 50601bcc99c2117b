/*
 * Drives paging of the more-comments list. A pull refresh resets to page 1 and runs request 2, and
 * a load-more advances the page and runs request 3. MoreCommentsCallback rolls that advance back
 * if the load fails.
 */
package com.example.examda.module.newQuesBank.activity;

import com.ruking.library.view.XListView.XListView;

class PullRefreshListener2 implements XListView.IXListViewListener {
	final NQ25_MoreComments activity;

	PullRefreshListener2(NQ25_MoreComments nq25_MoreComments) {
		activity=nq25_MoreComments;
	}

	@Override
	public void onRefresh() {
		activity.pageNumber = 1;
		activity.loader.execute(2, activity.listener);
	}

	@Override
	public void onLoadMore() {
		activity.pageNumber++;
		activity.loader.execute(3, activity.listener);
	}
}
