/*
 * Pull-to-refresh handler for NR06_ListViewActivity. A refresh reloads with load type 2, so
 * ListLoadCallback keeps the current screen and reports errors as toasts.
 */
package com.example.examda.module.review.newActivity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class RefreshListener implements IXListViewListener {
	final NR06_ListViewActivity activity;
	
	RefreshListener(NR06_ListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loader.load(2, activity.dataListener);
	}

	@Override
	public void onLoadMore() {
		// the list has no paging
	}
}
