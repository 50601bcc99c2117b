/*
 * Shows more papers for the class id given by the caller, in an expandable list fed by
 * MoreAssortAdapter. Loader task 1 with MoreAssortPaperHandler loads the first list, and again
 * whenever the 全部 (0) or 其它 (1) tab is tapped. isLoading is true only for the first load.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ClassGroup;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/***
 * 更多试卷
 */
public class NQ31_MoreAssortPaperActivity extends BaseActivity implements
		View.OnClickListener {
	RelativeLayout tabAll, tabOther;
	/**
	 * pageSize starts at 2 and pageNo at 1.
	 */
	int selectedTab = 0, pageSize = 2; // 选择标签,页面大小
	String classId; // 分类ID
	List<ClassGroup> items;
	int pageNo = 1;
	View firstView, secondView;
	boolean isLoading;// 是否为加载数据
	MyExpandListView expandList;
	MoreAssortAdapter listAdapter;
	LoadingDialog dialog;
	RequestCallback listener = new MoreAssortPaperHandler(this); // 网络请求回调监听器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq31_more_assort);
		showTitleById(R.string.nq29_newest_specialised, 2131296317, 2131296320);
		showBackIcon(R.drawable.back_selector);

		classId = this.getIntent().getStringExtra("classId");
		initViews();
		// Set before the first load; tab clicks set it false before reloading.
		isLoading = true;
		loader.load(1, listener); // 获取数据
	}

	private void initViews() {
		items = new ArrayList();
		tabAll = (RelativeLayout) findViewById(R.id.MoreA_tab_01); // 全部
		tabOther = (RelativeLayout) findViewById(R.id.MoreA_tab_02); // 其它
		tabAll.setOnClickListener(this);
		tabOther.setOnClickListener(this);
		// the marks under the tabs: the loader hides firstView and shows secondView when 全部 (tab 0) is chosen
		firstView = findViewById(R.id.MoreA_line_02);
		secondView = findViewById(R.id.MoreA_line_01);

		// The list is found by a numeric id rather than an R.id name.
		expandList = (MyExpandListView) findViewById(2131363191);
		listAdapter = new MoreAssortAdapter(this);
		// A null indicator hides the default group arrow.
		expandList.setGroupIndicator(null);
		expandList.setAdapter(listAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.MoreA_tab_01: // 全部
			// Both tabs rerun task 1; the callback reads selectedTab to decide which list to load.
			isLoading = false;
			selectedTab = 0;
			loader.load(1, listener);
			break;
		case R.id.MoreA_tab_02: // 其它
			isLoading = false;
			selectedTab = 1;
			loader.load(1, listener);
			break;
		}
	}

}
