/*
 * Handles the news list's pull gestures. Refresh restarts at page 1 and reloads the read ids from
 * NewsDetailDbHelper before request type 2; load more advances currentPage before request type 3.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.ruking.library.view.XListView.XListView;

class ConsultListRefreshListener implements XListView.IXListViewListener {
	final ConsultListFragment fragment;

	ConsultListRefreshListener(final ConsultListFragment consultListFragment) {
		super();
		fragment = consultListFragment;
	}

	@Override
	public void onRefresh() {
		this.fragment.currentPage = 1;
        fragment.readIds.clear();
        fragment.readIds.addAll(new NewsDetailDbHelper(fragment.getActivity()).getAllIds());
		this.fragment.loader.start(2, this.fragment.messageHandler);
	}

	@Override
	public void onLoadMore() {

		// Incremented before the request; ConsultListMessageHandler.onError decrements it if the
		// load fails.
		fragment.currentPage++;

		this.fragment.loader.start(3, this.fragment.messageHandler);
	}
}
