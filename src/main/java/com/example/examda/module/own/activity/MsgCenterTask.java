/*
 * Fetches the message-center list through getUnreadMessageCount and fills O14_MsgCenter's shared
 * items with the entries it can show. Behaviour is keyed on loader.getType(): type 1 uses the
 * progress and full-screen status views, and types 2 and 3 come from refresh and load more. For
 * types other than 1, errors fall from onNetworkUnavailable through onConnectionError and
 * onBadConnection to onFailure's toast of msg.obj.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PagingInfo;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class MsgCenterTask extends RequestCallback {

		final O14_MsgCenter owner;
		@Override
		public void onNetworkUnavailable(Message msg) {
			// Only type 1 replaces the view with a status that takes owner.task as its action.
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
				ToastUtil.showMessage(owner.activity, (String) msg.obj);
			}
		}

		@Override
		public void onSuccess(Message msg) {
			// A null msg, or any type above 3, changes nothing.
			if (msg == null || owner.loader.getType() > 3) {
				return;
			}

			@SuppressWarnings("unchecked")
			List<PagingInfo> pageItems = (List<PagingInfo>) msg.obj;

			// Type 3 appends to the list; types 1 and 2 replace it.
			if (owner.loader.getType() != 3) {
				owner.items.clear();
			}

			if (pageItems.size() > 0) {
				// For example, a result with the values 2, 3 and 8 adds two items.
				for (int m = 0; m < pageItems.size(); m++) {
					// only question (2), news (8) and assistant (5) messages are listed
					if (pageItems.get(m).getCurrentPage() == 2
							|| pageItems.get(m).getCurrentPage() == 8
							|| pageItems.get(m).getCurrentPage() == 5) {
						owner.items.add(pageItems.get(m));
					}
				}

			}

			switch (owner.loader.getType()) {
			case 1:
				owner.hideProgress();
				owner.adapter.notifyDataSetChanged();
				break;

			case 2:
				owner.hideProgress();
				owner.adapter.notifyDataSetChanged();
				break;

			case 3:
				owner.adapter.notifyDataSetChanged();
				break;
			}

			// This runs for every type, so a refresh that leaves the list empty also shows the
			// empty status.
			if(owner.items.size()<=0){
				owner.showStatusMessage(
						R.drawable.ic_frown_face,
						owner.getString(R.string.common_hint_empty));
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
			// Without a user profile the request is sent for user id "0", with the same client id
			// a signed-in call uses.
			return owner.appManager.isUserProfileEmpty(owner.activity) ? new NewsApi()
					.getUnreadMessageCount(owner.activity, "0", TimeFormatUtil.getClientId(owner.activity))
					: new NewsApi().getUnreadMessageCount(owner.activity, owner.appManager
							.getUserProfile(owner.activity).getUserId(), TimeFormatUtil
							.getClientId(owner.activity));
		}
		MsgCenterTask(O14_MsgCenter o14_MsgCenter) {
			owner=o14_MsgCenter;
		}

	}
