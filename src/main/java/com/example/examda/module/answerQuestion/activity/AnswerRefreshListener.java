/*
 * Paging for AQ05_Ask_Details: pageIndex is moved first, then loader.start runs request 2 (from
 * page 1) or request 3 (the next page) with the screen's callback, which reads pageIndex.
 */
package com.example.examda.module.answerQuestion.activity;

import com.ruking.library.view.XListView.XListView;

/**
 * Pull to refresh a question's answers from the first page, or load the next page.
 */
class AnswerRefreshListener implements XListView.IXListViewListener {
	final AQ05_Ask_Details details;

	AnswerRefreshListener(AQ05_Ask_Details details) {
		this.details = details;
	}

	@Override
	public void onRefresh() {
		details.pageIndex = 1;
		details.loader.start(2, details.callback);
	}

	@Override
	public void onLoadMore() {
		details.pageIndex++;
		details.loader.start(3, details.callback);
	}
}
