/*
 * Loads the exam categories for the battle points screen and builds its tabs. For request code 1,
 * doRequest fetches categories for the current course's exam ID. onSuccess flattens them into
 * tabList and, when any remain, creates fragments, shows the tab strip, builds tabs, binds
 * listeners and sets up the pager. Every failure shows a status view whose retry runs
 * activity.battleCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class BattleWinIntegralHandler extends RequestCallback {
	
	final NQ33_BattleWinIntegralActivity activity;

	BattleWinIntegralHandler(NQ33_BattleWinIntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public void onFailure(Message msg) {
		activity.showStatus(R.drawable.tips_failure, activity.getString(R.string.no_data_tip), activity.battleCallback, true);
	}

	@Override
	public void onDataError(Message msg) {
		activity.showStatus(R.drawable.tips_failure, activity.getString(R.string.no_data_tip),activity.battleCallback, true);
	}

	@Override
	public void onNetworkError(Message msg) {
		activity.showStatus(R.drawable.tips_no_wifi, activity.getString(R.string.no_network_tip),activity.battleCallback, true);
	}

	@Override
	public void onError(Message msg) {
		activity.showStatus(R.drawable.tips_error, activity.getString(R.string.request_error_tip),activity.battleCallback, true);
	}

	@Override
	public void onSuccess(Message msg) {
		switch (activity.loader.getRequestCode()) {
			case 1:
				List list = (List) msg.obj;
				// An empty or null result shows the no-data status with battleCallback for retry.
				if(list == null || list.size() == 0) {
					activity.showStatus(R.drawable.tips_failure, activity.getString(R.string.no_data_tip), activity.battleCallback, true);
					return;
				}
				activity.hideLoading();
				// tabList has to be filled before the pager is set up, because
				// ClassPagerAdapter.getItem reads the tab at each fragment's index for its
				// arguments.
				activity.tabList = activity.flattenCategories(list);
				// If flattening yields no tabs, loading is hidden but no tabs or pager are built.
				if (activity.tabList.size() > 0) {
					activity.createFragments();
					activity.tabScrollView.setVisibility(View.VISIBLE);
					activity.buildTabs();
					activity.bindListeners();
					activity.setupPager(activity.fragments);
				}
				break;
		}
	}

	@Override
	public Message doRequest() {
		Message msg = null;
		// Any request code other than 1 leaves msg null.
		switch (activity.loader.getRequestCode()) {
			case 1:
				ExamApi api = new ExamApi();
				msg = api.fetchCategory(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getExamId());
				break;
		}
		return msg;
	}
}
