/*
 * Shows the signed points history, four records per page, in a pull-to-refresh list.
 * PayDetailRefreshListener turns pulls into loader types 2 and 3. PayDetailHandler fills items and
 * decides when load-more is enabled.
 */
package com.example.examda.module.integral.activity;

import android.os.Bundle;

import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细界面.
 * 
 */
public class I06_integralPayDetail extends BaseActivity {
	PayDetailAdapter adapter;
	XListView listView;
	List items;
	int totalCount = 0;
	/**
	 * The 1-based page to request next. PayDetailRefreshListener resets or advances it before each
	 * pull request.
	 */
	int pageNumber = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903187);
		initViews();
	}

	public void initViews() {
		items = new ArrayList();
		listView = (XListView) findViewById(2131362573);
		adapter = new PayDetailAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new PayDetailRefreshListener(this));
		loader.start(1, callback);
	}

	final int getPageCount() {
		// Ceiling of totalCount / 4, matching the page size PayDetailHandler requests. For
		// example, 4 gives 1 and 5 gives 2.
		return (totalCount % 4) == 0 ? (totalCount / 4) : (totalCount / 4 + 1);
	}

	RequestCallback callback = new PayDetailHandler(this);

}
