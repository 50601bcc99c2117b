/*
 * Maps the C05_NewsComments list gestures to loader runs with responseHandler. Refresh resets
 * pageIndex to 1 in mode 2, and load more advances pageIndex in mode 3.
 */
package com.example.examda.module.consult.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class NewsCommentsRefreshListener implements IXListViewListener {

	final C05_NewsComments owner;

	NewsCommentsRefreshListener(C05_NewsComments owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.pageIndex = 1;
		owner.loader.start(2, owner.responseHandler);
	}

	@Override
	public void onLoadMore() {
		owner.pageIndex++;
		owner.loader.start(3, owner.responseHandler);
	}
}
