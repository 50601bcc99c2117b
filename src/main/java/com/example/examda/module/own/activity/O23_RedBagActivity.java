/*
 * Shows the red-bag record list in an XListView. The adapter and refresh listener are attached,
 * and load-more is disabled so only pull-to-refresh applies. Loader task 1 fetches the records
 * through redBagHandler, and the help button in the title goes to RedBagHelpClickListener.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

/**
 * 红包记录
 */
public class O23_RedBagActivity extends BaseActivity {

	XListView redBagList;
	RedBagAdapter redBagAdapter;
	boolean isLoading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m7_9_explain);
		
		showTitleById(R.string.o8_red_bag_list, 2131296317, 2131296320);
		showBackIcon(R.drawable.back_selector);
		setRightIconButton(new RedBagHelpClickListener(this), R.drawable.barbtn_help);
		
		redBagList = (XListView)findViewById(R.id.listview);
		redBagAdapter = new RedBagAdapter(this, activity);
		redBagList.setAdapter(redBagAdapter);
		redBagList.setPullLoadEnable(false);
		redBagList.setXListViewListener(new RedBagRefreshListener(this));
		
		loader.startTask(1, redBagHandler);
	}
	
	/**
	 * 获取红包列表
	 */
	RequestCallback redBagHandler = new RedBagLoadTask(O23_RedBagActivity.this);
}
