/*
 * Runs the paged points-detail requests for I06_integralPayDetail, using loader.getType() to tell
 * a first load (1), a pull refresh (2) and a load-more (3) apart. doRequest fetches page
 * pageNumber with 4 records. onSuccess replaces or appends items and decides whether more pages
 * can be pulled. A failed first load shows a full status screen. Later failures fall through
 * onNoNetwork, onNetworkError, onServerError and onFailure and end in a toast.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class PayDetailHandler extends RequestCallback {
	final I06_integralPayDetail activity;

	PayDetailHandler(I06_integralPayDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onNoNetwork(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(Integer.valueOf(2130837587), activity
					.getString(2131165233), activity.callback, true);
		else
			onNetworkError(message);
	}

	@Override
	public void onNetworkError(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837587),
					activity.getString(2131165233),
					activity.callback, true);
		else
			onServerError(message);
	}

	@Override
	public void onServerError(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(Integer.valueOf(2130837584), activity
					.getString(2131165232), activity.callback, true);
		else
			onFailure(message);
	}

	@Override
	public void onFailure(Message message) {
		if (activity.loader.getType() == 1)
			activity.showStatusMessageWithAction(
					Integer.valueOf(2130837531),
					activity.getString(2131165234), activity.callback,
					true);
		else {
			if (activity.loader.getType() == 3)
				activity.pageNumber--;
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@Override
	public void onSuccess(Message message) {
		if (message != null && activity.loader.getType() <= 3) {
			PageResult result = (PageResult) message.obj;
			// Load-more appends the new page, while a first load or a refresh replaces the list.
			if (activity.loader.getType() != 3) {
				activity.items.clear();
			}
			activity.items.addAll((List) result.getItems());
			switch (activity.loader.getType()) {

			case 1:
				activity.hideProgress();
				// An empty first load shows the empty-state message and skips the counters. With
				// totalCount still at 0, the check below turns load-more off.
				if (activity.items.size() <= 0) {
					activity.showStatusMessage(Integer.valueOf(2130837562),
							activity.getString(2131165241));
					break;
				}
				// Only the first load stores totalCount and the server's page number; refresh and
				// load-more reuse the stored total.
				activity.totalCount = result.getTotalCount();
				activity.pageNumber = result.getPageNumber();
				activity.adapter.notifyDataSetChanged();
				break;
			case 2:
				activity.hideProgress();
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			// For example, totalCount 9 gives 3 pages: on page 2 load-more stays on, and on page 3
			// it turns off.
			if (activity.pageNumber < activity.getPageCount()) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public void onStart() {
		switch (activity.loader.getType()) {
		case 1:
			activity.showProgress();
			break;
		default:
			break;
		}
	}

	@Override
	public void onFinish() {
		// Only refresh and load-more come from a pull gesture, so only they call
		// listView.onLoad().
		switch (activity.loader.getType()) {
		case 1:
			break;
		default:
			activity.listView.onLoad();
		}
	}

	@Override
	public Message doRequest() {
		// The page size of 4 here must match the divisor in getPageCount.
		return new NewsApi().loadIntegralDetails(activity.activity, 0,
				activity.pageNumber, 4);
	}
}
