/*
 * Turns the list's pull-to-refresh and load-more gestures into loader.load calls reporting to the
 * activity's dataListener. Type 2 means refresh and type 3 means the next page.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.ruking.library.view.XListView.XListView;

/**
 * 列表下拉刷新和加载更多的监听。
 */
class ListRefreshListener implements XListView.IXListViewListener {

	final VA04_VipSubjectListActivity activity;
	ListRefreshListener(VA04_VipSubjectListActivity activity2) {
		activity = activity2;
	}

	public void onRefresh() {
		// 下拉刷新
		activity.loader.load(2, activity.dataListener);
	}

	public void onLoadMore() {
		// 加载更多
		activity.loader.load(3, activity.dataListener);
	}
	
}
