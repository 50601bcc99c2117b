/*
 * Question list. It is set up like the other list screens: a QuesHomeAdapter, refresh only, and
 * QuesHomeTask as loader id 1. openedSlideView, deleteId and deletePosition hold the state of a
 * row being slid or deleted. getPageTotal converts pageCount into pages.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.SlideView;

import java.util.ArrayList;
import java.util.List;

public class O16_QuesHome extends BaseActivity {

	XListView listView;

	QuesHomeAdapter adapter;

	List items;

	SlideView openedSlideView;

	int pageCount = 0;

	int pageIndex = 1;

	String deleteId = "";

	RequestCallback task = new QuesHomeTask(this);

	int deletePosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903347);
		showTitleById(2131165426, 2131296319, 2131296318);
		showBackIcon(2130837612);
		initView();
	}

	public void initView() {
		listView = (XListView) findViewById(R.id.lv_layout);
		items = new ArrayList();
		adapter = new QuesHomeAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new QuesHomeRefreshListener(this));
		// A null listener means taps on list items do nothing.
		listView.setOnItemClickListener(null);
		loader.execute(1, task);
	}

	// 每页 10 条
	final int getPageTotal() {
		// Pages of 10, rounded up: 11 records give 2 pages and 10 give 1.
		return pageCount % 10 == 0 ? pageCount / 10 : pageCount / 10 + 1;
	}

}
