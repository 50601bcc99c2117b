/*
 * Turns the list's pull gestures into requests. Refresh restarts from page 1 as type 2, and
 * load-more advances pageNumber and starts type 3.
 */
package com.example.examda.module.integral.activity;

import com.ruking.library.view.XListView.XListView;

class PayDetailRefreshListener implements XListView.IXListViewListener {
	final I06_integralPayDetail activity;

	PayDetailRefreshListener(I06_integralPayDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNumber = 1;
		activity.loader.start(2,activity.callback);
	}

	@Override
	public void onLoadMore() {
		activity.pageNumber++;
		activity.loader.start(3,activity.callback);
	}

}
