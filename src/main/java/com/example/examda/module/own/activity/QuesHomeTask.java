/*
 * Loads pages of O16_QuesHome's messages and deletes single ones, writing the results into its
 * shared items, page counters and list view according to loader.getType(). Type 1 uses the
 * progress and full-screen status views, types 2 and 3 come from refresh and load more, and type 4
 * is a delete. For types other than 1, errors fall from onNetworkUnavailable through
 * onConnectionError and onBadConnection to onFailure, which toasts msg.obj.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class QuesHomeTask extends RequestCallback {

		final O16_QuesHome owner;
		@Override
		public void onNetworkUnavailable(Message msg) {
			// Only type 1 swaps in a status view, passing owner.task as its action.
			if (owner.loader.getType() == 1) {
				owner.showStatusMessageWithAction(
						R.drawable.ic_connection_error,
						owner.getString(R.string.common_hint_l_network_error),
						owner.task, true);
			} else {
				onConnectionError(msg);
			}
		}

		@Override
		public void onConnectionError(Message msg) {
			if (owner.loader.getType() == 1) {
				owner.showStatusMessageWithAction(
						R.drawable.ic_connection_error,
						owner.getString(R.string.common_hint_l_network_error),
						owner.task, true);
			} else {
				onBadConnection(msg);
			}
		}

		@Override
		public void onBadConnection(Message msg) {
			if (owner.loader.getType() == 1) {
				owner.showStatusMessageWithAction(
						R.drawable.ic_network_bad,
						owner.getString(R.string.common_hint_l_bad_network_connection),
						owner.task, true);
			} else {
				onFailure(msg);
			}
		}

		@Override
		public void onFailure(Message msg) {
			if (owner.loader.getType() == 1) {
				owner.showStatusMessageWithAction(R.drawable.ic_server_error,
						owner.getString(R.string.common_hint_l_server_error),
						owner.task, true);
			} else {
				if (owner.loader.getType() == 3) {
					// Reverts onLoadMore's increment so the same page is asked for next time, e.g.
					// 2 became 3, fails, and is 2 again.
					owner.pageIndex--;
				}
				ToastUtil.showMessage(owner.activity, (String) msg.obj);
			}
		}

		@Override
		public void onSuccess(Message msg) {
			if (msg == null || owner.loader.getType() > 3) {
				// request type 4 deleted a single message
				if (owner.loader.getType() == 4) {
					// Type 4 removes the entry at owner.deletePosition and redraws the list,
					// whether or not msg is null.
					owner.items.remove(owner.deletePosition);
					owner.adapter.notifyDataSetChanged();
				}
				return;
			}

			PageResult pageItems = (PageResult) msg.obj;

			// Type 3 appends the new page; other types replace the list.
			if (owner.loader.getType() != 3) {
				owner.items.clear();
			}
			owner.items.addAll((List) pageItems.getItems());

			switch (owner.loader.getType()) {
			case 1:
				owner.hideProgress();
				if (owner.items.size() <= 0) {
					owner.showStatusMessage(R.drawable.ic_frown_face, owner
							.getString(R.string.common_hint_empty));
				} else {
					// Server paging is taken only when the type 1 result has items.
					owner.pageCount = pageItems.getTotalCount();
					owner.pageIndex = pageItems.getPageIndex();
					owner.adapter.notifyDataSetChanged();
				}

				break;

			case 2:
				owner.hideProgress();
				owner.adapter.notifyDataSetChanged();
				break;

			case 3:
				owner.adapter.notifyDataSetChanged();
				break;

			}
			
			// Load more is enabled while pageIndex is below getPageTotal(), e.g. page 1 of 4 keeps
			// it on.
			if (owner.pageIndex < owner.getPageTotal()) {
				owner.listView.setPullLoadEnable(true);
			} else {
				owner.listView.setPullLoadEnable(false);
			}

		}

			@Override
			public void onStart() {
				if (owner.loader.getType() == 1) {
					owner.showProgress();
				}
			}

			@Override
			public void onFinish() {
				if (owner.loader.getType() != 1) {
					owner.listView.onLoad();
				}
			}

			@Override
			public Message doRequest() {
				Message msg = null;
				switch (owner.loader.getType()) {
				case 1: 
				case 2: 
				case 3: 
					// Signed-out users load with user id "0". Both branches pass 2, the value
					// MsgItemClickListener routes here, plus the current pageIndex and 10.
					msg = owner.appManager.isUserProfileEmpty(owner.activity) ? new NewsApi()
							.loadMessages(owner.activity, "0", TimeFormatUtil
									.getClientId(owner.activity), 2, owner.pageIndex,
									10)
							: new NewsApi()
									.loadMessages(owner.activity, owner.appManager
											.getUserProfile(owner.activity).getUserId(),
											TimeFormatUtil.getClientId(owner.activity),
											2, owner.pageIndex,
											10);
					break;
				case 4: 
					// The delete reads the profile's user id and sends owner.deleteId.
					msg = new NewsApi().deleteMessages(owner.activity, owner.deleteId,
							owner.appManager.getUserProfile(owner.activity).getUserId());
					break;
				}

				return msg;
			}
			QuesHomeTask(O16_QuesHome o16_QuesHome){owner=o16_QuesHome;}

		}
