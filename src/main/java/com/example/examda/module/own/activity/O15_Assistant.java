/*
 * Assistant list. It uses an AssistantAdapter, refresh-only loading through AssistantTask as
 * loader id 1, and a "清空" title button handled by AssistantDeleteListener. pageCount, pageIndex
 * and deleteIds are paging and delete state kept on the activity. getPageTotal turns a record
 * count into a page count.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.activity.BaseActivity;
import com.ruking.library.bean.SlideItem;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class O15_Assistant extends BaseActivity {

	XListView listView;

	AssistantAdapter adapter;

	List<SlideItem> items;

	/**
	 * pageIndex starts at page 1, and deleteIds starts empty.
	 */
	int pageCount = 0;

	int pageIndex = 1;

	String deleteIds = "";

	RequestCallback task = new AssistantTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903345);
		showTitleById(2131165423, 2131296319, 2131296318);
		showBackIcon(2130837612);
		setRightTextButton(new AssistantDeleteListener(this), "清空", 2131296300);
		
		initView();	
	}

	public void initView() {
		listView = (XListView) findViewById(2131363537);
		items = new ArrayList<SlideItem>();
		adapter = new AssistantAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new AssistantRefreshListener(this));
		loader.execute(1, task);
	}

	// 每页 10 条
	final int getPageTotal() {
		// Rounds up: 25 records give 25 / 10 + 1 = 3 pages, 20 give 2, and 0 give 0.
		return pageCount % 10 == 0 ? pageCount / 10 : pageCount / 10 + 1;
	}
}
