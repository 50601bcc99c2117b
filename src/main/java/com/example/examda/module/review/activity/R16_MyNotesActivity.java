/*
 * Shows the user's notes in an XListView that can page in more on pull. onCreate sets up the title
 * bar and calls initListView, which starts task 1 on the inherited loader with NotesTaskCallback
 * and passes pull events to NotesListListener. The paging fields and getPageCount are
 * package-visible, so those helper classes can read and update them.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的笔记
 * 
 */
public class R16_MyNotesActivity extends BaseActivity {

	XListView listView;
	NotesAdapter adapter;

	List noteList = new ArrayList();

	int totalCount = 0;
	int currentPage = 1;

	public RequestCallback dataListener = new NotesTaskCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903411);

		showTitle(getString(2131165636), 2131296319, 2131296318);
		showBackIcon(2130837612);
		initListView();

	}

	@Override
	protected void onAttachContext(final Context context, int taskid) {
		// Only task 2 does anything: when the app manager reports an empty user profile, a toast
		// is shown and the screen closes.
		switch (taskid) {
		case 2: {
			if (appManager.isUserProfileEmpty(activity)) {
				ToastUtil.show(activity, 2131165324);
				finish();
			}
			break;
		}
		}
	}

	/**
	 * 初始化列表视图
	 */
	public void initListView() {
		listView = (XListView) findViewById(R.id.p16_note_list_lv);
		loader.execute(1, dataListener);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new NotesListListener(this));
	}

	/**
	 * Divides by a page size of ten and rounds up. For example, 25 notes give 2 remainder 5, so 3
	 * pages; 20 give exactly 2; and 0 give 0.
	 */
	final int getPageCount() {
		return (totalCount % 10 == 0) ? totalCount / 10 : totalCount / 10 + 1;
	}
}
