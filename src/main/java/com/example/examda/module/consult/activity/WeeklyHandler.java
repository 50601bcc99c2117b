/*
 * Request callback for C12_Weekly that loads weekly news for the current course through NewsApi,
 * paged by selectedWeek. The loader type chooses the behaviour: type 1 shows the progress view and
 * status messages, while types 2 (refresh) and 3 (load more) are started by WeeklyRefreshListener.
 * Types above 3 only create and close a LoadingDialog, and doRequest returns null for them.
 * Outside type 1, errors fall through the network, connect, server and failure handlers.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsList;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class WeeklyHandler extends RequestCallback {
	final C12_Weekly outer;

	WeeklyHandler(C12_Weekly weekly) {
		this.outer = weekly;
	}

	@Override
	public void onNetworkError(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837587), this.outer.getString(
					2131165233), this.outer.requestCallback, true);
		}
		else {
			this.onConnectError(message);
		}
	}

	@Override
	public void onConnectError(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837587), this.outer.getString(
					2131165233), this.outer.requestCallback, true);
		}
		else {
			this.onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837584), this.outer.getString(
					2131165232), this.outer.requestCallback, true);
		}
		else {
			this.onFailure(message);
		}
	}

	@Override
	public void onFailure(Message message) {
		if(this.outer.loader.getType() == 1) {
			this.outer.showStatusMessageWithAction(Integer.valueOf(2130837531), this.outer.getString(
					2131165234), this.outer.requestCallback, true);
		}
		else {
			// Outside type 1, a failure shows a toast and turns pull-up loading back on so another
			// attempt can be made.
			ToastUtil.show(this.outer.activity, 2131165744);
			this.outer.listView.setPullLoadEnable(true);
		}
	}

	@Override
	public void onSuccess(Message message) {
		if(message != null) {
			if(this.outer.loader.getType() <= 3) {
				if(this.outer.loader.getType() != 3) {
					// Types 1 and 2 replace weeklyList, while type 3 appends, so load-more keeps
					// the weeks already shown.
					this.outer.weeklyList.clear();
				}

				this.outer.weeklyList.addAll(((List)message.obj));
				// Pull-up loading is turned off when a paged request (non-empty selectedWeek)
				// returns nothing, or when exactly one week comes back; otherwise it is turned on.
				if(!this.outer.selectedWeek.equals("") && ((List)message.obj).size() <= 0) {
					this.outer.listView.setPullLoadEnable(false);
					ToastUtil.show(this.outer.activity, 2131165745);
				}
				else if(((List)message.obj).size() == 1) {
					this.outer.listView.setPullLoadEnable(false);
				}
				else {
					this.outer.listView.setPullLoadEnable(true);
				}

				if(((List)message.obj).size() > 0) {
					// selectedWeek becomes the first ten characters of the last returned week's
					// start time, and doRequest sends it on the next load. An empty response
					// leaves it unchanged.
					this.outer.selectedWeek = ((NewsList)((List)message.obj).get(((List)message.obj).size() - 1)).getStartTime().substring(0, 10);
				}

				// Only type 1 shows a status message for an empty list. Types 2 and 3 just refresh
				// the adapter, and only type 3 leaves hideProgress uncalled.
				switch(this.outer.loader.getType()) {
				case 1: {
					this.outer.hideProgress();
					if(this.outer.weeklyList.size() <= 0) {
						this.outer.showStatusMessage(Integer.valueOf(2130837562), this.outer.getString(
								2131165241));
					}
					else {
						this.outer.weeklyAdapter.notifyDataSetChanged();
					}
					break;
				}
				case 2: {
					this.outer.hideProgress();
					this.outer.weeklyAdapter.notifyDataSetChanged();
					break;
				}
				case 3: {
					this.outer.weeklyAdapter.notifyDataSetChanged();
					break;
				}
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onStart() {
		if(this.outer.loader.getType() == 1) {
			this.outer.showProgress();
		}

		if(this.outer.loader.getType() > 3) {
			// The LoadingDialog is created here and closed in onFinish, both only for types above
			// 3.
			this.outer.loadingDialog = new LoadingDialog(this.outer.activity, 2131165218, true);
		}
	}

	@Override
	public void onFinish() {
		if(this.outer.loader.getType() != 1) {
			// Every type except 1 ends the list view's pull state with onLoad.
			this.outer.listView.onLoad();
		}

		if(this.outer.loader.getType() > 3) {
			this.outer.loadingDialog.close();
		}
	}

	@Override
	public Message doRequest() {
		Message result = null;
		// Types 1 to 3 make the same call. Only selectedWeek, cleared by a refresh and advanced by
		// onSuccess, changes what is fetched.
		switch(this.outer.loader.getType()) {
		case 1: 
		case 2: 
		case 3: {
			result = new NewsApi().loadWeeklyNews(this.outer.activity, this.outer.appManager.getCurrentCourse(this.outer.activity).
					getId(), this.outer.selectedWeek);
			break;
		}
		}

		return result;
	}
}
