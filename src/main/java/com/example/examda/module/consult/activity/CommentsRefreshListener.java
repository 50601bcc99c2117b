/*
 * Maps the C23_MyComments list gestures to loader runs. Refresh goes back to page 1 in mode 2, and
 * load more advances the page in mode 3, which appends.
 */
package com.example.examda.module.consult.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class CommentsRefreshListener implements IXListViewListener {

	final C23_MyComments owner;

	CommentsRefreshListener(C23_MyComments owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.pageNum = 1;
		owner.loader.start(2, owner.eventListener);
	}

	@Override
	public void onLoadMore() {
		owner.pageNum++;
		owner.loader.start(3, owner.eventListener);
	}
}
