/*
 * Links the XListView pull gestures to the activity's loader. Pulling down runs load type 2 and
 * pulling up runs type 3, which SpotQuesCallback handles as reloading page 1 and fetching the next
 * page.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.ruking.library.view.XListView.XListView.IXListViewListener;

class SpotListRefreshListener implements IXListViewListener {

	final VA05_VipSpotQuesActivity activity;
	
	SpotListRefreshListener(VA05_VipSpotQuesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loader.load(2, activity.dataListener);
	}

	@Override
	public void onLoadMore() {
		activity.loader.load(3, activity.dataListener);
	}


}
