/*
 * Pull listener for C12_Weekly's list. A refresh clears selectedWeek and loads with type 2;
 * load-more keeps it and loads with type 3, both through requestCallback.
 */
package com.example.examda.module.consult.activity;

import com.ruking.library.view.XListView.XListView;

class WeeklyRefreshListener implements XListView.IXListViewListener {
	final C12_Weekly outer;

	WeeklyRefreshListener(C12_Weekly weekly) {
		this.outer = weekly;
	}

	@Override
	public void onRefresh() {
		this.outer.selectedWeek = "";
		this.outer.loader.load(2, this.outer.requestCallback);
	}

	@Override
	public void onLoadMore() {
		this.outer.loader.load(3, this.outer.requestCallback);
	}
}
