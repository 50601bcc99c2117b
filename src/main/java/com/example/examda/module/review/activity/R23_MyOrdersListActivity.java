/*
 * Shows the user's orders in an XListView with pull loading turned off. initViews binds
 * OrdersAdapter and MyOrdersListListener and starts task 1. Task 2 runs on the same
 * MyOrdersHandler when onAttachContext gets task id 4, and again when a child activity returns
 * RESULT_OK.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

/**
 * 我的订单
 * 
 * 
 */
public class R23_MyOrdersListActivity extends BaseActivity {

	XListView listView;
	OrdersAdapter adapter;
	LoadingDialog loadingDialog;

	RequestCallback dataListener = new MyOrdersHandler(this);

	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903420);

		initViews();
	}
	 
	@Override
	protected void onAttachContext(final Context context, int taskid) {
		switch (taskid) {
		// Only task id 4 is handled; it reruns task 2 with the same callback.
		case 4: {
			loader.execute(2, dataListener);
			break;
		}
		}
	}

	/**
	 * 初始化列表数据
	 */
	private void initViews() {
		listView = (XListView) findViewById(R.id.orders_list_lv);
		adapter = new OrdersAdapter(this, activity);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new MyOrdersListListener(this));

		// The adapter and listener are set before the first load starts.
		loader.execute(1, dataListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored; only RESULT_OK decides whether task 2 runs again.
		if (resultCode == RESULT_OK) {
			loader.execute(2, dataListener);
		}
	}
}
