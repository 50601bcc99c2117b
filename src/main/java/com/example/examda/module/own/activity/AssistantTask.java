/*
 * Loads and deletes O15_Assistant's messages and applies the results to its shared list, page
 * counters and list view, keyed on loader.getType(). Type 1 uses the progress and full-screen
 * status views, types 2 and 3 come from refresh and load more, and type 4 comes from delete. For
 * types other than 1, errors fall from onNetworkUnavailable through onConnectionError and
 * onBadConnection to onFailure, which toasts msg.obj.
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

class AssistantTask extends RequestCallback {
		AssistantTask(O15_Assistant o15_Assistant) {
			owner=o15_Assistant;
		}
		final O15_Assistant owner;

		@Override
		public void onNetworkUnavailable(Message msg) {
			// Only type 1 swaps in a status view, with owner.task as its action; other types pass
			// the error down the chain toward a toast.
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
					// Undoes the increment from onLoadMore so the next try asks for the same page,
					// e.g. 3 became 4, fails, and is 3 again.
					owner.pageIndex--;
				}
				ToastUtil.showMessage(owner.activity, (String) msg.obj);
			}
		}

		@Override
		public void onSuccess(Message msg) {
			if (msg == null || owner.loader.getType() > 3) {
				// request type 4 deleted all messages
				if (owner.loader.getType() == 4) {
					// Type 4 empties the list whether or not msg is null; a null msg for types 1
					// to 3 changes nothing.
					owner.deleteIds = "";
					owner.items.clear();
					owner.showStatusMessage(R.drawable.ic_frown_face, owner.getString(R.string.common_hint_empty));
				}
				return;
			}

			PageResult pageItems = (PageResult) msg.obj;

			// Load more (type 3) appends the page; every other type replaces the list.
			if (owner.loader.getType() != 3) {
				owner.items.clear();
			}
			owner.items.addAll((List) pageItems.getItems());

			switch (owner.loader.getType()) {
			case 1:
				owner.hideProgress();
				if(owner.items.size()<=0){
					owner.showStatusMessage(R.drawable.ic_frown_face, owner.getString(R.string.common_hint_empty));
				}else{
					// Server paging is adopted only when the type 1 result has items.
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

			// Load more stays enabled while pageIndex is below getPageTotal(), e.g. page 2 of 3
			// keeps it on and page 3 turns it off.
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
			// Pulled requests end with listView.onLoad(); type 1 used showProgress instead.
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
				// Passes 5, the value MsgItemClickListener routes to O15_Assistant, together with
				// the current pageIndex and 10.
				msg = new NewsApi().loadMessages(owner.activity, owner.appManager
						.getUserProfile(owner.activity).getUserId(), TimeFormatUtil
						.getClientId(owner.activity), 5, owner.pageIndex, 10);
				break;

			case 4:
				msg = new NewsApi().deleteMessages(owner.activity, owner.deleteIds,
						owner.appManager.getUserProfile(owner.activity).getUserId());
				break;
			}
			return msg;
		}

	}
