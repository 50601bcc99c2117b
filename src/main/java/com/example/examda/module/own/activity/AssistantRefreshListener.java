/*
 * Pull refresh resets pageIndex to 1 and runs a type 2 request; load more advances pageIndex
 * first, then runs type 3, which AssistantTask steps back on failure.
 */
package com.example.examda.module.own.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class AssistantRefreshListener implements IXListViewListener {
		@Override
		public void onRefresh() {
			owner.pageIndex = 1;
			owner.loader.execute(2, owner.task);
		}

		@Override
		public void onLoadMore() {
			owner.pageIndex++;
			owner.loader.execute(3, owner.task);
		}

		final O15_Assistant owner;

		AssistantRefreshListener(O15_Assistant o15_Assistant) {
			owner = o15_Assistant;
		}

	}
