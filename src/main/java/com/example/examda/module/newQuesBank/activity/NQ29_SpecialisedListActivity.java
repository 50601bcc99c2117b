/*
 * Lists the newest specialised papers for the current course's class in an expandable list. Data
 * comes from loader task 1 through SpecialisedListHandler, while SpecialisedListAdapter and
 * RecordRenderer draw it. The two tabs set selectedTab and rerun the same task, with needsRefresh
 * true only for the first load. "More" opens NQ31 with classId, and the records row opens NQ17
 * with isSpe=true. showEmptyView swaps the error and progress views for the empty view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ClassGroup;
import com.example.examda.module.newQuesBank.utils.DataManager;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.HotViewPager;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/***
 * 最新专项试卷
 */
public class NQ29_SpecialisedListActivity extends BaseActivity implements
		View.OnClickListener {
	LinearLayout headerLayout, moreButton, tabBar;
	RelativeLayout tabOne, tabTwo, searchLayout, spreadLayout;
	/**
	 * selectedTab is 0 for the newest tab and 1 for the in-progress tab, as set in onClick.
	 */
	int selectedTab = 0, pageIndex = 0; // 选择tab标签
	boolean loaded = false, needsRefresh;
	MyExpandListView expandList;
	SpecialisedListAdapter listAdapter;
	List<ClassGroup> groups;
	List children;
	/** Class groups or papers shown; papers of a local (downloaded) list. */
	boolean showingClasses, isLocal;
	List pageItems;
	View hintView, paperContainer, classContainer, filterOneView, filterZeroView, emptyView, contentView;
	TypedValue colorAttr = new TypedValue(), defaultAttr = new TypedValue();
	RecordRenderer listRenderer = new RecordRenderer(this);
	HotViewPager viewPager;
	DataManager dataManager;
	RequestCallback listener = new SpecialisedListHandler(this); // 网络请求回调监听器
	String classId; // 分类ID
	LoadingDialog dialog;
	ImageView headerIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq29_specialised_list);
		showTitleById(R.string.nq29_newest_specialised, 2131296317, 2131296320);
		showBackIcon(R.drawable.back_selector);
		// Needs appManager to have a current course; its class id is later passed on to NQ31.
		classId = appManager.getCurrentCourse(activity).getClassId(); // 获取考试分类ID

		initViews();
		// True only for the load started here; tab clicks set it false before reloading.
		needsRefresh = true;
		loader.load(1, listener); // 获取数据
	}

	private void initViews() {
		groups = new ArrayList();// 组
		children = new ArrayList();// 孩子

		headerIcon = (ImageView) findViewById(R.id.header_icon_01); // 图标
		headerLayout = (LinearLayout) findViewById(R.id.specialised_tab_01);
		spreadLayout = (RelativeLayout) findViewById(R.id.year_tab_01);
		searchLayout = (RelativeLayout) findViewById(R.id.year_tab_02);
		dataManager = new DataManager();

		viewPager = (HotViewPager) findViewById(R.id.assort_vp_image);

		tabBar = (LinearLayout) findViewById(R.id.assort_tab_01);
		tabOne = (RelativeLayout) findViewById(R.id.newest_tab_01);
		tabTwo = (RelativeLayout) findViewById(R.id.inprogress_tab_01);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		findViewById(R.id.more_le_01).setOnClickListener(this);// 更多

		findViewById(R.id.search_tab_02).setOnClickListener(this);// 做卷记录

		expandList = (MyExpandListView) findViewById(R.id.assort_el);
		listAdapter = new SpecialisedListAdapter(this);
		// A null indicator removes the list's default group arrow.
		expandList.setGroupIndicator(null);
		expandList.setAdapter(listAdapter);

		// The same view was given this class as its click listener above.
		moreButton = (LinearLayout) findViewById(R.id.more_le_01);// 更多
		// 列表处理器切换的区域
		hintView = headerIcon;
		classContainer = headerLayout; // the records row (做卷记录), shown for bought classes; the list shows both halves
		paperContainer = tabBar; // the tabs of the papers for sale (最新, 更多试卷)
		filterZeroView = findViewById(R.id.newest_line_01); // the mark under the chosen tab (最新, 进行中)
		filterOneView = findViewById(R.id.inprogress_line_01);
		emptyView = findViewById(R.id.common_empty_view);
		// The search row is what the list handlers treat as the content area.
		contentView = searchLayout;
	}

	protected void showEmptyView(Integer iconResId, String text,
			boolean isClickable) {
		// Hides the error and progress views and shows the empty one; a null icon or text keeps
		// what is already shown. Any exception, such as a view missing from the layout, is caught
		// and ignored.
		try {
			findViewById(R.id.common_error_view).setVisibility(View.GONE);
			findViewById(R.id.common_progress_view).setVisibility(View.GONE);
			findViewById(R.id.common_empty_view).setVisibility(View.VISIBLE);
			if (iconResId != null) {
				((ImageView) findViewById(R.id.common_empty_icon))
						.setImageResource(iconResId);
			}
			if (text != null) {
				((TextView) findViewById(R.id.common_empty_text)).setText(text);
			}
			// Tapping the empty view retries only when asked to and a callback exists; otherwise
			// its click listener is cleared so an earlier retry does not linger.
			if (isClickable && listener != null) {
				findViewById(R.id.common_empty_view).setOnClickListener(
						new SpecialisedRefreshClickListener(this));
			} else {
				findViewById(R.id.common_empty_view).setOnClickListener(null);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// Both tabs reuse task 1, and the callback tells them apart by selectedTab.
		switch (v.getId()) {
		case R.id.newest_tab_01:
			needsRefresh = false;
			selectedTab = 0;
			loader.load(1, listener);
			break;
		case R.id.inprogress_tab_01:
			needsRefresh = false;
			selectedTab = 1;
			loader.load(1, listener);
			break;
		case R.id.more_le_01: // 更多试卷
			Intent castV = new Intent(activity, NQ31_MoreAssortPaperActivity.class);
			castV.putExtra("classId", classId);
			startActivity(castV);
			break;
		case R.id.search_tab_02://做卷记录
			Intent castQ = new Intent(activity, NQ17_DoQuesRecordActivity.class);
			castQ.putExtra("isSpe", true);
			startActivity(castQ);
			break;
		}
	}

}
