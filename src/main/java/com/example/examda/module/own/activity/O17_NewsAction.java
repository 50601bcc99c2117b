/*
 * News and activity list. It uses the same layout as the question list, a NewsAdapter, refresh
 * only, and NewsMessageHandler as loader id 1. openedSlideView, deleteNewsId and deletePosition
 * track a row being slid or removed. totalCount feeds getPageCount.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.SlideView;

import java.util.ArrayList;
import java.util.List;

public class O17_NewsAction extends BaseActivity {

	XListView listView;

	NewsAdapter adapter;

	List newsList;

	SlideView openedSlideView;

	int totalCount = 0;

	int pageIndex = 1;

	String deleteNewsId = "";

	RequestCallback requestCallback = new NewsMessageHandler(this);

	LoadingDialog loadingDialog;

	int deletePosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903347);
		showTitleById(2131165427, 2131296319, 2131296318);
		showBackIcon(2130837612);

		initView();
	}

	public void initView() {
		listView = (XListView) findViewById(R.id.lv_layout);
		newsList = new ArrayList();
		adapter = new NewsAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new NewsListViewListener(this));

		// No item-click listener, so tapping a row does nothing.
		listView.setOnItemClickListener(null);
		loader.execute(1, requestCallback);
	}

	// 每页 10 条
	final int getPageCount() {
		// Rounds up to whole pages: 9 records give 0 + 1 = 1 page, 30 give 3.
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

}
