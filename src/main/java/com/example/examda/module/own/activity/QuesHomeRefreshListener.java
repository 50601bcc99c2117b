/*
 * Refresh resets pageIndex to 1 and runs type 2; load more advances pageIndex before running type
 * 3, and QuesHomeTask steps it back if that request fails.
 */
package com.example.examda.module.own.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class QuesHomeRefreshListener implements IXListViewListener {
		@Override
		public void onRefresh() {
			owner.pageIndex = 1;
			owner.loader.execute(2, owner.task);
		}

		@Override
		public void onLoadMore() {
			owner.pageIndex = owner.pageIndex + 1;
			owner.loader.execute(3, owner.task);
		}
		final O16_QuesHome owner;
		QuesHomeRefreshListener(O16_QuesHome o16_QuesHome){owner=o16_QuesHome;}

	}
