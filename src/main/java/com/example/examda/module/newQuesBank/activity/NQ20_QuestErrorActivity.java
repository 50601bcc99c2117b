/*
 * Shows the error-question records for the current course, with two tab headers whose drop-down
 * popups filter by category and by error item. onCreate builds the views, reads the current course
 * id from appManager and starts a load through the inherited loader with loadCallback.
 * onActivityResult repeats that load whenever a launched screen returns RESULT_OK. Records go to a
 * scrolling list. A second, expandable list has its own adapter but starts hidden, and nothing in
 * this class shows it. The load callback, adapters, popup helpers and listeners are all given this
 * activity and share its package-private fields.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.newQuesBank.model.ChapterInfo;
import com.example.examda.module.newQuesBank.model.Chapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.example.examda.view.owmDefile.ScrollListview;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class NQ20_QuestErrorActivity extends BaseActivity implements View.OnClickListener {

	PopupWindow popupWindow;
	String currentSubjectId, currentExamName;
	/**
	 * Main categories for the first tab. The entry at selectedCategory supplies the children that
	 * fill the secondary list.
	 */
	List<ClassTreeNode> categories;
	List subCategories;
	List<ChapterInfo> records;
	ScrollListview scrollList;
	MyExpandListView expandList;
	ErrorListAdapter3 scrollAdapter;
	ErrorListAdapter expandAdapter;
	private boolean subjectExpanded = false;
	private boolean marksExpanded = false;
	TextView tabSubject, tabMarks;
	/**
	 * Both start at the first entry.
	 */
	int selectedCategory = 0, selectedSubCategory = 0;
	private View tabAnchor;
	/**
	 * Items for the second tab's single-list popup.
	 */
	ArrayList errorItems;
	List<Chapter> markItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_mine_layout);
		showTitleById(R.string.nq_title_8, R.color.blue_bg, R.color.white);
		showBackIcon(R.drawable.nq_c_nav_back_n);
		setRightIconButton(new SelectMarksClickListener2(this), R.drawable.nq_c_nav_choice_n);
		initViews();
		// The course id is refreshed immediately before each load, both here and after a RESULT_OK
		// return.
		currentSubjectId = appManager.getCurrentCourse(activity).getClassId();
		// loadCallback comes from a field initializer, so it is already set even though it is
		// declared below.
		loader.load(1, loadCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves the current data and course id untouched.
		if (resultCode == Activity.RESULT_OK) {
			currentSubjectId = appManager.getCurrentCourse(activity).getClassId();
			loader.load(1, loadCallback);
		}
	}

	private void initViews() {
		tabSubject = (TextView) findViewById(R.id.error_tab_1);
		tabMarks = (TextView) findViewById(R.id.error_tab_2);
		tabAnchor = findViewById(R.id.tab_anchor);
		
		scrollList = (ScrollListview) findViewById(R.id.nq_scroll_slv);
		expandList = (MyExpandListView) findViewById(R.id.nq_expand_lv);
		// Passing null removes the default expand and collapse indicator from each group row.
		expandList.setGroupIndicator(null);
		// Hidden from the start, so only the scrolling list is visible until something else
		// changes it.
		expandList.setVisibility(View.GONE);
		scrollAdapter = new ErrorListAdapter3(this);
		scrollList.setAdapter(scrollAdapter);
		expandAdapter = new ErrorListAdapter(this);
		expandList.setAdapter(expandAdapter);

		tabSubject.setOnClickListener(this);
		tabMarks.setOnClickListener(this);
	}

	// 内容页显示
	final void showContentView() {
		// Exceptions are caught and dropped, so a failure partway through keeps any visibility
		// already changed.
		try {
			findViewById(R.id.content_container).setVisibility(View.VISIBLE);
			findViewById(R.id.nq_empty_view).setVisibility(View.GONE);
			findViewById(R.id.nq_error_view).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	// 空页面显示
	final void showEmptyView() {
		try {
			findViewById(R.id.content_container).setVisibility(View.GONE);
			findViewById(R.id.nq_empty_view).setVisibility(View.VISIBLE);
			findViewById(R.id.nq_error_view).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	// 错误页面显示
	final void showErrorView(Integer img, String msg, final RequestCallback callback,
			boolean retryBtnVisible) {
		try {
			loader.restore(1);// 强制恢复加载条
			findViewById(R.id.content_container).setVisibility(View.GONE);
			findViewById(R.id.nq_empty_view).setVisibility(View.GONE);
			findViewById(R.id.nq_error_view).setVisibility(View.VISIBLE);
			if (img != null)
				((ImageView) findViewById(R.id.nq_error_icon)).setImageResource(img);
			if (msg != null)
				((TextView) findViewById(R.id.nq_error_msg)).setText(msg);
			// Retry is attached to the whole error view only when it is requested and a callback
			// exists. Otherwise the listener is cleared, so a callback from an earlier error
			// cannot be triggered.
			if (retryBtnVisible && callback != null) {
				findViewById(R.id.nq_error_view).setOnClickListener(new RetryClickListener4(this, callback));
			} else
				findViewById(R.id.nq_error_view).setOnClickListener(null);
		} catch (Exception e) {
		}
	}

	// 界面加载时网络请求
	RequestCallback loadCallback = new ErrorQuestLoadCallback(this);

	@Override
	public void onClick(View v) {
		// Both tabs anchor the popup on tabAnchor, and index 0 or 1 tells showTabPopup and
		// updateTabArrow which tab was tapped.
		switch (v.getId()) {
		case R.id.error_tab_1:
			showTabPopup(tabAnchor, 0);// 第一个参数，用于显示PopupWindow的位置,第二个参数，标识点击了那个选项卡
			updateTabArrow(0);
			break;
		case R.id.error_tab_2:
			showTabPopup(tabAnchor, 1);
			updateTabArrow(1);
			break;
		default:
			break;
		}
	}

	/**
	 * A new menu view and a new PopupWindow are built on every call, and the field keeps only the
	 * latest one.
	 */
	private void showTabPopup(View v, final int tabId) {
		Display display = getWindowManager().getDefaultDisplay();
		ViewGroup vc = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.tab_menu_layout, null);
		vc.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		popupWindow = new PopupWindow(this);

		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
		popupWindow.setBackgroundDrawable(dw);

		popupWindow.setContentView(vc);
		popupWindow.setTouchable(true);
		// 缺少这个会让点击外部无法关闭
		popupWindow.setOutsideTouchable(true);
		// Focusable and outside-touchable together let a tap outside the popup close it.
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(v);
		((LinearLayout) vc.findViewById(R.id.tab_menu_bg)).setOnClickListener(new DismissPopupClickListener3(this));
		// 根据id显示不同的下拉列表
		if (tabId == 0) {
			ListView menuLv = (ListView) vc.findViewById(R.id.tab_menu_ftv);// 主分类
			ListView menuLv1 = (ListView) vc.findViewById(R.id.tab_menu_ftv1);// 次分类
			LinearLayout ll = (LinearLayout) vc.findViewById(R.id.tab_second_layout);// 次分类容器
			if (menuLv != null) {
				FilterListAdapter2 mAdapter1 = new FilterListAdapter2(this, tabId);
				mAdapter1.setItems(categories);
				menuLv.setAdapter(mAdapter1);
				if (selectedSubCategory >= 0)
					menuLv1.setSelection(selectedSubCategory);// 设置selectedSubCategory位置
				mAdapter1.setViews(menuLv1, ll);
				mAdapter1.notifyDataSetChanged();
				// 构造次要分类列表的adapter
				List subList = null;
				// Uses the children of the category at selectedCategory, or of the first category
				// when that index is negative. For example, index 1 lists the second category's
				// children.
				if (selectedCategory > -1 && categories != null
						&& categories.get(selectedCategory) != null) {
					subList = ((ClassTreeNode) categories.get(selectedCategory)).getChildren();
				} else if (categories != null && categories.get(0) != null) {
					subList = ((ClassTreeNode) categories.get(0)).getChildren();
				}
				// With no child list, the secondary container is hidden and only the main category
				// list remains.
				if (subList != null) {
					if (ll != null)
						ll.setVisibility(View.VISIBLE);
					ErrorListAdapter2 mAdapter2 = new ErrorListAdapter2(this, subList);
					menuLv1.setAdapter(mAdapter2);
					mAdapter2.notifyDataSetInvalidated();
				} else {
					if (ll != null)
						ll.setVisibility(View.GONE);
				}
			}
		} else if (tabId == 1) {
			// The second tab shows one list, filled from errorItems by setTitleItems.
			ListView menuLv = (ListView) vc.findViewById(R.id.tab_menu_ftv);
			if (menuLv != null) {
				FilterListAdapter2 mAdapter1 = new FilterListAdapter2(this, tabId);
				mAdapter1.setTitleItems(errorItems);
				menuLv.setAdapter(mAdapter1);
				mAdapter1.notifyDataSetChanged();
			}
		}
		// 监听PopupWindow的关闭
		popupWindow.setOnDismissListener(new PopupDismissListener6(this, tabId));
		// Message 1 is queued with the inflated view and handled about 10 ms after the popup has
		// been shown.
		Handler mHandler = new LayoutHeightHandler5(this, vc);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 10);
	}

	void updateTabArrow(int index) {
		switch (index) {
		case 0:
			// 切换选项卡箭头方向
			subjectExpanded = !subjectExpanded;
			if (tabSubject != null) {
				Drawable drawable = subjectExpanded ? getResources().getDrawable(
						R.drawable.nq_c_nav_arrow_up_n) : getResources().getDrawable(
						R.drawable.nq_c_nav_arrow_down_n);
				// Bounds must be set before setCompoundDrawables, which uses them as they are.
				// Here they come from the drawable's minimum width and height.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tabSubject.setCompoundDrawables(null, null, drawable, null);
			}
			break;
		case 1:
			marksExpanded = !marksExpanded;
			if (tabMarks != null) {
				Drawable drawable = marksExpanded ? getResources().getDrawable(
						R.drawable.nq_c_nav_arrow_up_n) : getResources().getDrawable(
						R.drawable.nq_c_nav_arrow_down_n);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tabMarks.setCompoundDrawables(null, null, drawable, null);
			}
			break;

		default:
			break;
		}
	}

}
