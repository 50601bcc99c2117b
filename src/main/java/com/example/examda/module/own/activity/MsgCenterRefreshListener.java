/*
 * Pull refresh runs a type 2 request and load more runs a type 3; neither changes a page index,
 * and MsgCenterTask.doRequest sends none.
 */
package com.example.examda.module.own.activity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class MsgCenterRefreshListener implements IXListViewListener {
		@Override
		public void onRefresh() {
			owner.loader.execute(2, owner.task);
		}

		@Override
		public void onLoadMore() {
			owner.loader.execute(3, owner.task);
		}
		final O14_MsgCenter owner;
		MsgCenterRefreshListener(O14_MsgCenter o14_MsgCenter){owner=o14_MsgCenter;}

	}
