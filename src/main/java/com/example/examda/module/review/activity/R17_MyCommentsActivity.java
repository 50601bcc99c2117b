/*
 * Lists the user's comments, with an edit bar for selecting several comments and deleting them.
 * initViews binds the adapter, the list listener and the select-all and delete buttons, hides the
 * edit bar and then starts task 1 with CommentsTaskCallback. The editMode flag is shared with the
 * helper classes in this package, along with the package-visible update methods they can call.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.XListView.XListView;

/**
 * 我的评论
 * 
 */
public class R17_MyCommentsActivity extends BaseActivity {

	XListView listView;
	CommentsAdapter adapter;

	boolean editMode;

	LoadingDialog loadingDialog;

	RequestCallback dataListener = new CommentsTaskCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903413);
		showTitle(getString(2131165637), 2131296319, 2131296318);
		showBackIcon(2130837612);

		initViews();
	}

	@Override
	protected void onAttachContext(final Context context, int taskid) {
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

	private void initViews() {
		listView = (XListView) findViewById(R.id.p17_comments_list_lv);
		adapter = new CommentsAdapter(this, activity);
		listView.setAdapter(adapter);
		// Pull loading is turned off, so this list only refreshes; it never loads further pages.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CommentsListListener(this));

		// 全选/取消按钮初始化
		findViewById(R.id.p17_all_select_btn).setOnClickListener(
				new SelectAllClickListener(this));
		// 删除按钮初始化
		findViewById(R.id.p17_delete_select_btn).setOnClickListener(
				new DeleteCommentsClickListener(this));

		// The adapter has to be set before this point, because leaving edit mode in updateEditBar
		// clears its selection through selectAll(false).
		editMode = false;
		updateEditBar();

		loader.execute(1, dataListener);
	}

	private void updateSelectButtonText() {
		Button button = (Button) findViewById(R.id.p17_all_select_btn);
		if (adapter.isAllSelected()) {
			button.setText(2131165656);
		} else {
			button.setText(2131165654);
		}
	}

	/**
	 * The delete button is clickable only while the adapter reports a selection; otherwise it is
	 * dimmed to alpha 100 out of 255. The select-all label is then refreshed from the same adapter
	 * state.
	 */
	final void updateButtonStates() {
		Button deleteButton = (Button) findViewById(R.id.p17_delete_select_btn);

		if (adapter.hasSelected()) {
			deleteButton.setClickable(true);
			deleteButton.getBackground().setAlpha(255);
		} else {
			deleteButton.setClickable(false);
			deleteButton.getBackground().setAlpha(100);
		}
		updateSelectButtonText();
	}

	@Override
	public void onBackPressed() {
		// A back press in edit mode only leaves edit mode, which hides the bar and clears the
		// selection; a second back press then closes the screen.
		if (editMode) {
			editMode = false;
			updateEditBar();
		} else {
			super.onBackPressed();
		}
	}

	final void updateEditBar() {
		View view = findViewById(R.id.p17_comments_edit_bar);
		if (editMode) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
			// Leaving edit mode always drops the selection, so entering it again starts with
			// nothing selected.
			adapter.selectAll(false);
		}
	}
}
