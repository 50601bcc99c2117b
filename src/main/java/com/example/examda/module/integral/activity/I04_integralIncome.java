/*
 * Shows income point records four per page in a pull-to-refresh list. initViews attaches
 * IncomeAdapter, hands pull events to IncomeListListener and starts loader type 1 through
 * IncomeMessageHandler. Load-more starts out disabled.
 */
package com.example.examda.module.integral.activity;

import android.os.Bundle;

import com.example.examda.activity.BaseActivity;
import com.example.examda.model.PointRecord;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分收入界面.
 * 
 */
public class I04_integralIncome extends BaseActivity {
	IncomeAdapter adapter;
	XListView listView;
	List<PointRecord> items;
	int totalCount = 0;
	int pageNumber = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903184);
		initViews();
	}

	public void initViews() {
		items = new ArrayList();
		listView = (XListView) findViewById(2131362568);
		adapter = new IncomeAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new IncomeListListener(this));
		loader.start(1, callback);
	}

	final int getPageCount() {
		// Rounds totalCount up to whole pages of 4. For example, 8 gives 2, 9 gives 3 and 0 gives
		// 0.
		return (totalCount % 4) == 0 ? (totalCount / 4) : (totalCount / 4 + 1);
	}

	RequestCallback callback = new IncomeMessageHandler(this);

}
