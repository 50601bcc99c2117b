/*
 * Feeds pull gestures to the collections loader. Refresh resets pageNum to 1 and requests state 2,
 * which replaces the list; load-more advances pageNum, for example from 2 to 3, and requests state
 * 3, which appends.
 */
package com.example.examda.module.consult.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class InfoListRefreshListener implements IXListViewListener {
	final C21_InformationCollectionActivity activity;

	InfoListRefreshListener(C21_InformationCollectionActivity c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}

	public void onRefresh() {
		activity.pageNum = 1;
		activity.loader.request(2, activity.eventListener);
	}

	public void onLoadMore() {
		activity.pageNum = 1 + activity.pageNum;
		activity.loader.request(3, activity.eventListener);
	}
}
