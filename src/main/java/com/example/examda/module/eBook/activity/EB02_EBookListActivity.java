/*
 * Shows a book list in a pull-to-refresh view. The adapter is created once, and the shared
 * callback receives each load. Pull-up paging starts off, and refresh is handled by the listener
 * set here.
 */
package com.example.examda.module.eBook.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

/**
 * EB02_EBookListActivity
 * 
 * 描述：电子书列表, type 0 书城(分页), 其他为我的电子书(书架)
 * 
 */
public class EB02_EBookListActivity extends BaseActivity {

	XListView listView;
	BookListAdapter bookAdapter;
	/**
	 * A single callback instance serves every load, both the one in onResume and any started by
	 * refresh.
	 */
	RequestCallback requestCallback = new EBookListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eb02_ebooklist);
		listView = (XListView) findViewById(R.id.eb02_listview);
		bookAdapter = new BookListAdapter(this, activity);
		listView.setAdapter(bookAdapter);
		// Paging by pull-up stays off until something turns it back on.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new BookListRefreshListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次显示时重新加载, 书架上的阅读进度随之更新
		loader.load(1, requestCallback);
	}

}
