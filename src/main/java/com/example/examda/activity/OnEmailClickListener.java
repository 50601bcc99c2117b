/*
 * Loads the list of areas for the select-city screen as a request callback. doRequest fetches the
 * areas through NewsApi and onStart shows progress. The result either fills the city list or shows
 * a status message. Every failure path offers the activity's loadCallback as a retry action.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.Area;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class OnEmailClickListener extends RequestCallback {
	final E11_SelectCityActivity activity;

	OnEmailClickListener(E11_SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message doRequest() {
		NewsApi api = new NewsApi();
		Message msg = api.loadAreas(activity.mContext);
		return msg;
	}

	@Override
	public void onSuccess(Message result) {
		@SuppressWarnings("unchecked")
		List<Area> items = (List<Area>) result.obj;
		// A non-empty list swaps the empty view for the hint and city scroll view and hides search
		// results. It stores the items in appManager before populateCities builds the list from
		// them.
		if (items.size() > 0) {
			activity.hideProgress();
			activity.emptyView.setVisibility(View.GONE);
			activity.hintView.setVisibility(View.VISIBLE);
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.searchResultLayout.setVisibility(View.GONE);

			activity.appManager.setOrderItems(items);
			activity.populateCities();
		} else {
			// No data
			activity.showStatusMessage(R.drawable.no_result, activity.getString(R.string.msg_no_data));
		}
	}

	@Override
	public void onNetworkError(Message msg) {
		// Network and server errors share the same warning message and retry action.
		activity.showStatusMessageWithAction(R.drawable.warning, activity.getString(R.string.msg_network_error), activity.loadCallback, true);
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public void onServerError(Message msg) {
		activity.showStatusMessageWithAction(R.drawable.warning, activity.getString(R.string.msg_network_error), activity.loadCallback, true);
	}

	@Override
	public void onNoConnection(Message msg) {
		activity.showStatusMessageWithAction(R.drawable.no_connection, activity.getString(R.string.msg_no_network), activity.loadCallback, true);
	}

	@Override
	public void onFailure(Message msg) {
		activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), activity.loadCallback, true);
	}
}
