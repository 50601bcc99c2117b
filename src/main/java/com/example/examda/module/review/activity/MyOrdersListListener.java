/*
 * Handles pull-to-refresh on the order list by reloading through loader.load with 2 and the
 * activity's data listener. Load-more is an empty method, so this listener never pages the list.
 */
package com.example.examda.module.review.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class MyOrdersListListener implements IXListViewListener {

	final R23_MyOrdersListActivity activity;

	MyOrdersListListener(R23_MyOrdersListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loader.load(2, activity.dataListener);
	}

	@Override
	public void onLoadMore() {

	}

}
