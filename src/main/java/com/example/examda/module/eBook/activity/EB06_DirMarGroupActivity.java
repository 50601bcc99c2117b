/*
 * Hosts the reader's directory and notes tabs. Each tab is an EB07_EBookDirMarkActivity, embedded
 * through the local activity manager and swapped into contentContainer. The first tab comes from
 * the typeId extra, and later tabs come from the radio group's listener. Each tab receives the
 * book extras of this activity's Intent. The bottom title view lives in a static field, so the
 * embedded screens can show or hide it through getTitleView.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

/**
 * EB06_DirMarGroupActivity
 * 
 * 描述：目录和批注TAB总页
 * 
 */
public class EB06_DirMarGroupActivity extends BaseActivityGroup {

	private ViewGroup contentContainer;
	private int typeId;
	/**
	 * Static so the embedded screens can reach it. It is looked up again whenever it is found
	 * null.
	 */
	private static TextView titleView;
	protected int themeIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 按主题设置样式
		themeIndex = appManager.getRefreshInterval(activity);
		// A theme index of 2 or 1 picks its own theme, and any other value picks a third. The
		// theme is applied before setContentView so the layout inflates with it.
		if (themeIndex == 2) {
			this.setTheme(2131230750);
		} else if (themeIndex == 1) {
			this.setTheme(2131230749);
		} else {
			this.setTheme(2131230748);
		}
		setContentView(2130903154);
		initViews();
	}

	private void initViews() {
		// The default is the directory radio button's id, so this extra holds a view id rather
		// than 0 or 1.
		typeId = getIntent().getIntExtra("typeId", R.id.rbtn_eb06_dir);
		titleView = (TextView) findViewById(R.id.bottom_tab_txt);
		contentContainer = (ViewGroup) findViewById(R.id.content_container);
		RadioGroup rGroup = (RadioGroup) findViewById(R.id.eb06_tab_group);
		// The listener is attached before the first showTab. If the requested button is not
		// already checked, checking it there re-enters showTab through the listener.
		rGroup.setOnCheckedChangeListener(new EB06CheckedChangeListener(this));
		showTab(typeId);
		findViewById(R.id.action_back).setOnClickListener(new EB06BackClickListener(this));
	}

	static void selectTab(EB06_DirMarGroupActivity groupActivity, int rid) {
		groupActivity.showTab(rid);
	}

	private void showTab(int rid) {
		((RadioButton) findViewById(rid)).setChecked(true);
		// Only one tab view is attached at a time. Each embedded activity stays registered with
		// the local activity manager under its key.
		contentContainer.removeAllViews();
		contentContainer.addView(createTabView(rid));
	}

	private View createTabView(int rid) {
		if (titleView == null) titleView = (TextView) findViewById(R.id.bottom_tab_txt);
		Intent intent = new Intent(activity, EB07_EBookDirMarkActivity.class);
		// An id that matches neither button adds no type extra, so EB07 falls back to its default
		// of 0, the directory.
		switch (rid) {
		case R.id.rbtn_eb06_dir:
			intent.putExtra("type", 0);
			break;
		
		case R.id.rbtn_eb06_mark:
			intent.putExtra("type", 1);
			break;
		}
		intent.putExtra("curCatelogId", getIntent().getStringExtra("curCatelogId"));
		intent.putExtra("isFree", getIntent().getIntExtra("isFree", 0));
		intent.putExtra("eBookId", getIntent().getStringExtra("eBookId"));
		intent.putExtra("title", getIntent().getStringExtra("title"));
		intent.putExtra("description", getIntent().getStringExtra("description"));
		intent.putExtra("fenxangID", getIntent().getStringExtra("fenxangID"));
		intent.putExtra("imageUrl", getIntent().getStringExtra("imageUrl"));
		Window window = null;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The radio id as decimal text is the key for the embedded activity. The catch below
			// uses the same key to destroy it before retrying.
			window = getLocalActivityManager().startActivity(new StringBuilder(String.valueOf(rid)).toString(), intent);
			return window.getDecorView();
		} catch (RuntimeException e) {
			// 启动失败时先销毁再重新建立
			getLocalActivityManager().destroyActivity(new StringBuilder(String.valueOf(rid)).toString(), true);
			return createTabView(rid);
		}
	}

	public static TextView getTitleView() {
		return titleView;
	}

	@Override
	protected void onResume() {
		// Restored before super.onResume, so it is set before the group's own resume steps run.
		// EB07 reads it in its onResume.
		if (titleView == null) titleView = (TextView) findViewById(R.id.bottom_tab_txt);
		super.onResume();
	}

}
