/*
 * Lists exam FAQ entries in a pull-to-refresh list. initViews requests page 1 through the
 * inherited loader, and FaqHandler, which gets this activity, takes the results and can update
 * faqs, totalCount and the adapter.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C07_ExamFAQ extends BaseActivity {

	XListView listView;
	
	FaqAdapter adapter;
	
	/**
	 * Raw list of entries backing the adapter.
	 */
	List faqs;

	int totalCount = 0;

	int pageIndex = 1;

	RequestCallback responseHandler = new FaqHandler(this);

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c07_activity_examfaq);
		showTitleById(R.string.vexamfaq, 2131296319, 2131296318);
		showBackIcon(R.drawable.back);
		initViews();
	}

	public void initViews() {
		listView = (XListView) findViewById(R.id.c07_listview);
		faqs = new ArrayList();
		adapter = new FaqAdapter(this);
		listView.setAdapter(adapter);
		// Load-more stays off until results allow it.
		listView.setPullLoadEnable(false);// 禁止加载更多
		listView.setXListViewListener(new FaqRefreshListener(this));
		listView.setOnItemClickListener(new FaqItemClickListener(this));
		// 加载第一页数据
		loader.request(1, responseHandler);
	}

	/**
	 * Ceiling division with a page size of 10: 11 entries give 2 pages, 10 give 1, 0 give 0.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

}
