/*
 * List screen with a submit button and an action bar that switches between two modes. onCreate
 * finishes when SessionManager reports an empty profile, binds the list and button in initView,
 * and sets an icon button wired to EditModeOnClickListener. Every onResume resets pageNum to 1 and
 * passes request 1 to loader with ConsultLoadTask, so the list reloads each time the screen
 * returns. updateActionBar redraws the right-hand button from needLogin.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;
import com.ruking.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class C21_InformationCollectionActivity extends BaseActivity {

	/** 布局控件变量 */
	private AnimationButton submitButton;
	LoadingDialog loadingDialog;
	XListView listView;

	/** 类的实例变量 */
	String title;
	List items;
	List pendingItems;
	InfoListAdapter adapter;
	int pageIndex = 0;
	int pageNum = 1;
	boolean needLogin = false;
	int totalCount = 0;
	RequestCallback eventListener = new ConsultLoadTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c04_infolist);
		showTitle(getString(R.string.information_collection),
				R.color.maincolor, R.color.white);
		showBackIcon(R.drawable.selector_btn_back);
		setRightIconButton(new EditModeOnClickListener(this), R.drawable.icon_collect_bar);
		items = new ArrayList();
		pendingItems = new ArrayList();

		// Exceptions from the profile check or view setup are printed and swallowed, so onCreate
		// still completes.
		try {
			if (SessionManager.getInstance().isUserProfileEmpty(this)) {
				finish();
			}
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		pageNum = 1;
		loader.load(1, eventListener);
	}

	/**
	 * When needLogin is true, a cancel text button with EditModeOffClickListener is shown; when
	 * false, the collect icon returns with EditBarShowClickListener.
	 */
	final void updateActionBar() {
		if (needLogin) {
			setRightTextButton(new EditModeOffClickListener(this),
					getString(R.string.cancel), 2131296317);
		} else {
			setRightIconButton(new EditBarShowClickListener(this),
					R.drawable.icon_collect_bar);
		}
	}

	/** 初始化界面 */
	private void initView() {
		listView = (XListView) findViewById(2131362183);
		submitButton = (AnimationButton) findViewById(R.id.submitButton);
		adapter = new InfoListAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new InfoListRefreshListener(this));
		listView.setOnItemClickListener(new InfoItemClickListener(this));
		submitButton.setOnClickListener(new CheckedItemsClickListener(this));
	}

	/**
	 * Number of 10-item pages, rounded up: pageIndex 11 gives 1 + 1 = 2.
	 */
	final int getPageCount() {
		return pageIndex % 10 == 0 ? pageIndex / 10 : pageIndex / 10 + 1;
	}

}
