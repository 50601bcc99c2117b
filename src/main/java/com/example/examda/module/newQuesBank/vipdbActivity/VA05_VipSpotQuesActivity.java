/*
 * Lists spot questions for a class in one of two modes chosen by the "tabType" extra: 1 uses the
 * diamond-point header and PointQuesAdapter, and any other value (2 by default) uses the VIP-spot
 * header and SpotQuesAdapter. onCreate reads the extras and clears needRefreshSpot, then initViews
 * builds the header and list and fires request 1 with SpotQuesCallback. pageCount turns an item
 * count into pages of ten, and loadWebContent swaps the list for a web view.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.webView.BanDoubleClickWebView;

public class VA05_VipSpotQuesActivity extends BaseActivity {

	String classId;
	int questionCount, tabType;//tabType: 1:我的钻石点，2:vip重点

	BaseAdapter adapter;
	XListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yati_pt_listview);
		classId = getIntent().getStringExtra("classId");
		// questionCount holds appManager's stored course value for classId, not a count read from
		// the question data.
		questionCount = appManager.getCourseCountValue(activity, classId);
		tabType = getIntent().getIntExtra("tabType", 2);
		// Cleared before the first load so the first onResume does not start a duplicate refresh.
		appManager.needRefreshSpot = false;
		initViews();
	}

	/** 加载完题目回来刷新 */
	@Override
	protected void onResume() {
		super.onResume();
		// Only one flag is handled per resume: if both are set, needRefreshAnswer stays true and
		// triggers another refresh on the next resume.
		if(appManager.needRefreshSpot && listView != null) {
			listView.startRefresh();
			appManager.needRefreshSpot = false;
		} else if(appManager.needRefreshAnswer && listView != null) {
			listView.startRefresh();
			appManager.needRefreshAnswer = false;
		}
	}
	
	private void initViews() {
		listView = (XListView) findViewById(R.id.yati_pt);
		View headerView = View.inflate(activity, R.layout.yati_pt_header, null);
		((ImageView) headerView.findViewById(R.id.ept_head_logo)).setImageResource(tabType == 1? R.drawable.vip_header_diamond : R.drawable.vip_header_spot);
		((TextView) headerView.findViewById(R.id.ept_head_title)).setText(tabType == 1? getString(R.string.basicmodule_diamond_point) : getString(R.string.basicmodule_vip_spot));
		((TextView) headerView.findViewById(R.id.ept_head_content)).setText(tabType == 1? getString(R.string.basicmodule_articles_most_selected) : getString(R.string.basicmodule_vip_spot_article));
		listView.addHeaderView(headerView);
		if(tabType == 1) {
			adapter = new PointQuesAdapter(this);
		} else {
			adapter = new SpotQuesAdapter(this);
		}
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new SpotListRefreshListener(this));
		loader.requestData(1, dataListener);
	}
	
	int pageCount(int count) {
		// Rounds up to whole pages of ten: 25 gives 2 + 1 = 3, 20 gives 2, 0 gives 0.
		return count %10 == 0? count/10 : count/10 + 1;
	}
	
	/**
	 * Shows the web view and hides the list in its place; nothing in this class switches back to
	 * the list.
	 */
	void loadWebContent(String content) {
		BanDoubleClickWebView web = (BanDoubleClickWebView) findViewById(R.id.webView);
		web.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		appManager.configureWebView(web, activity, content, 1);
	}		

	RequestCallback dataListener = new SpotQuesCallback(this);
	
}
