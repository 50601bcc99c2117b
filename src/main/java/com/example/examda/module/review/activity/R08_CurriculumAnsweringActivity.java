/*
 * Shows a paged list of question items and reloads it when a started screen returns OK. initView
 * sets up the list and runs loader request 1 through the callback built with this activity, and
 * load-more raises page and runs request 4. On an OK result, request code 1 stores the returned
 * "edittext" and runs request 4 or 5 depending on typeIndex; any other code runs request 2.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.QuestionItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.XListView.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class R08_CurriculumAnsweringActivity extends BaseActivity {
	/**
	 * page starts at 1 and is only ever increased in this class.
	 */
	int page = 1, totalCount = 0;

	String keyword = "", editContent = "", selectedId;
	int typeIndex = 0, status = 0, selectedPosition;

	LoadingDialog loadingDialog;

	List<QuestionItem> items;
	XListView listView;
	CurriculumListAdapter adapter;
	
	RequestCallback callback = new CurriculumResponseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_curriculuma);

		initView();
	}

	private void initView() {
		listView = (XListView) findViewById(R.id.activity_curriculuma_main_list);
		items = new ArrayList();
		adapter = new CurriculumListAdapter(R08_CurriculumAnsweringActivity.this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// Raised before the request so that the request fetches the next page.
				page++;
				if (typeIndex == 0)
					loader.execute(4, callback);
				else
					loader.execute(4, callback);
			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
			}
		});

		findViewById(R.id.activity_curriculuma_main_toannswer_text).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						
					}
				});
		
		loader.execute(1, callback);
	}
	
	/**
	 * Ceiling division by pages of 10: 21 items give 3 pages, 20 give 2, 0 give 0.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? (int) (totalCount / 10) : (int) (totalCount / 10) + 1;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK) {
			if(requestCode == 1) {
				// The returned text is stored before the request is started, so the request runs
				// with the new value.
				editContent = data.getExtras().getString("edittext");
				if (typeIndex == 0)
					loader.execute(4, callback);
				else
					loader.execute(5, callback);
			} else {
				loader.execute(2, callback);
			}
		}
	}
	
}
