/*
 * Handles pull-to-refresh and load-more on the comment list. Refresh resets currentPage to 1 and
 * calls loader.load with 2; load-more advances currentPage by one and calls load with 3. Both
 * report to activity.dataListener.
 */
package com.example.examda.module.review.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class CommentListListener implements IXListViewListener {

	final R22_MoreComments activity;

	CommentListListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.currentPage = 1;
		activity.loader.load(2, activity.dataListener);
	}

	@Override
	public void onLoadMore() {
		activity.currentPage += 1;
		activity.loader.load(3, activity.dataListener);
	}

}
