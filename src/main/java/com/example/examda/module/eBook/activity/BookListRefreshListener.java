package com.example.examda.module.eBook.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * Pull-to-refresh listener for the book list; both callbacks delegate to the activity's loader
 * with the list's request callback.
 */
class BookListRefreshListener implements XListView.IXListViewListener {

	final EB02_EBookListActivity activity;

	BookListRefreshListener(final EB02_EBookListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Mode 2 is a refresh and mode 3 loads the next page; the loader decides what those
		// numbers mean.
		activity.loader.load(2, activity.requestCallback);
	}

	@Override
	public void onLoadMore() {
		activity.loader.load(3, activity.requestCallback);
	}
}
