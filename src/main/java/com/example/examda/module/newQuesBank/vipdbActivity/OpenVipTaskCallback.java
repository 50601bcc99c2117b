/*
 * Loads the VIP products for the current course into VA02_OpenVipListActivity's group adapter.
 * request asks for products by the id of appManager's current course. Every error path shows a
 * status message whose action is the activity's retryListener. A success splits the products into
 * a package group and a price group.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ProductInfo;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class OpenVipTaskCallback extends RequestCallback {
		final VA02_OpenVipListActivity activity;

		OpenVipTaskCallback(VA02_OpenVipListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onStart() {
			activity.showProgress();
		}

		@Override
		public void onTimeout(Message msg) {
			// Timeouts and connection errors share the same icon and time-out message.
			activity.showStatusMessageWithAction(R.drawable.server_delay_icon, activity.getString(R.string.message_api_time_out), activity.retryListener, true);
		}
		
		@Override
		public void onConnectError(Message msg) {
			activity.showStatusMessageWithAction(R.drawable.server_delay_icon, activity.getString(R.string.message_api_time_out), activity.retryListener, true);
		}
		
		@Override
		public void onDataError(Message msg) {
			activity.showStatusMessageWithAction(R.drawable.server_error_icon, activity.getString(R.string.message_api_data_error), activity.retryListener, true);
		}
		
		@Override
		public void onFailure(Message msg) {
			activity.showStatusMessageWithAction(R.drawable.frown_icon, (String)msg.obj, activity.retryListener, true);
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(Message msg) {
			// Only a message with what 151585172 and arg2 10006 is handled, and any other success
			// message leaves the screen as it is.
			if (msg.what == 151585172 && msg.arg2 == 10006) {
				List<ProductInfo> productList = (List<ProductInfo>)msg.obj;
				// A null or empty list shows the no-data message with retryListener as its action
				// and sets loader status 1 before returning.
				if(productList == null || productList.size() == 0){
					activity.showStatusMessageWithAction(R.drawable.no_data_icon, activity.getString(R.string.message_no_data), activity.retryListener, true);
					activity.loader.setStatus(1);
					return ;
				}
				activity.hideProgress();
				List<QuesGroup> dataList = new ArrayList<QuesGroup>();
				QuesGroup group = new QuesGroup(activity);
				QuesGroup priceGroup = new QuesGroup(activity);
				group.setName(activity.getString(R.string.title_vip_pkg));
				priceGroup.setName(activity.getString(R.string.title_vip_group));
				// isPackage 1 sends a product to the package group, and any other value sends it
				// to the price group. For example, products with isPackage 1, 0 and 2 give one
				// package entry and two price entries.
				for (ProductInfo productInfo : productList) {
					if (productInfo.getIsPackage() == 1) {	//套餐
						group.addItem(productInfo);
					}else{
						priceGroup.addItem(productInfo);
					}
				}
				// The package group always comes first, and both groups are added even when one of
				// them is empty.
				dataList.add(group);
				dataList.add(priceGroup);
				activity.groupAdapter.setGroups(dataList);
			}
		}

		@Override
		public Message request() {
			ExamApi api = new ExamApi();
			return api.fetchVipProducts(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getId());
		}
		
	}
