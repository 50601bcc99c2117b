/*
 * Message centre list. initView sets up the XListView with a MsgAdapter, turns off
 * pull-to-load-more, attaches refresh and item-click listeners, and starts the first load through
 * loader task id 1 with MsgCenterTask. items starts as an empty list.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.PagingInfo;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class O14_MsgCenter extends BaseActivity {

	XListView listView;
	
	MsgAdapter adapter;
	
	List<PagingInfo> items;
	
	RequestCallback task = new MsgCenterTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903343);
		showTitleById(2131165422, 2131296319, 2131296318);
		showBackIcon(2130837612);
		initView();
	}

	public void initView() {
		listView = (XListView) findViewById(R.id.lv_layout);
		items = new ArrayList<PagingInfo>();
		adapter = new MsgAdapter(this);
		listView.setAdapter(adapter);
		// Load-more is off, so new data comes only from the first load and from refresh.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new MsgCenterRefreshListener(this));
		listView.setOnItemClickListener(new MsgItemClickListener(this));
		
		loader.execute(1, task);
	}
}
