/*
 * Lists a user's chapter notes in a pull-to-refresh XListView. Data loads through loader with
 * request 1 and QuestNoteTaskCallback, once on create and again whenever a started screen returns
 * RESULT_OK. showFilterPopup opens a drop-down PopupWindow; for position 0 it fills a category
 * list from questions and a chapter list from the children of the selected node. showContent,
 * showEmpty and showError each make one of three sibling panels visible and hide the other two.
 * showError also cancels request 1 and decides whether its panel retries. toggleArrow flips the
 * arrow drawable on the filter text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.util.List;

/**
 * <b>功能描述：</b>章节笔记界面<br>
 */
public class NQ22_QuestNoteActivity extends BaseActivity {
	/**
	 * Paging starts at page 1, with 10 rows per page.
	 */
	int pageIndex = 1;
	int pageSize = 10;
	int pageLoaded;
	XListView listView;
	NoteItemAdapter adapter;
	TextView filterView;
	View filterContainer;
	/**
	 * Index into questions of the category whose children fill the chapter list. It is used only
	 * while above -1; otherwise the first category is used.
	 */
	int selectedMenu = 0;
	/**
	 * Row the chapter list is scrolled to when the popup opens, applied only when it is 0 or more.
	 */
	int selectedSubItem = 0;
	/**
	 * ClassTreeNode categories for the popup's first list; while it is null, the popup hides the
	 * chapter panel.
	 */
	List questions;
	PopupWindow popupWindow;
	List subItems;
	String dateTime;
	// 加载框
	LoadingDialog popupHolder;
	RequestCallback loadCallback = new QuestNoteTaskCallback(this);
	/**
	 * Starts false; each toggleArrow call flips it and picks the matching drawable.
	 */
	private boolean arrowExpanded = false;
	int filterType;
	String subjectName;
	String selectedName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903275);
		showTitleById(2131165493, 2131296319, 2131296318);
		showBackIcon(2130837612);
		setRightIconButton(new SelectMarksClickListener3(this), 2130837717);
		initViews();
		// The sync time is read after the views are bound and before the first request goes out.
		dateTime =appManager.getUserProfile(activity).getSyncTime();
		loader.requestData(1, loadCallback);
	}
	
	/**
	 * 页面数据刷新返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			// Refreshes dateTime, then repeats request 1 exactly as onCreate does.
			dateTime = appManager.getUserProfile(activity).getSyncTime();
			loader.requestData(1, loadCallback);
			break;
			default:
				break;
		}
	}

	
	/**
	 * 绑定控件
	 */
	private void initViews() {
		filterContainer = findViewById(2131362677);
		filterView = (TextView) findViewById(2131363081);
		listView = (XListView) findViewById(2131363096);
		adapter = new NoteItemAdapter(this);
		listView.setAdapter(adapter);
		// Pull-up loading is enabled; the listener set on the next line receives the pull events.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new QuestNoteListListener(this));
		filterView.setOnClickListener(new RefreshClickListener4(this));
	}
	
	/**
	 * Forwards to showFilterPopup with the same anchor and position.
	 */
	static void access$4500(NQ22_QuestNoteActivity activity, View anchor, int position) {
		activity.showFilterPopup(anchor, position);
	}
	
	/**
	 * 题型筛选显示
	 */
	void showFilterPopup(View anchor, final int position) {
		Display display = getWindowManager().getDefaultDisplay();
		LayoutInflater inflater = LayoutInflater.from(this);
		// 引用popupwindow布局
		ViewGroup rootView = (ViewGroup) inflater.inflate(2130903235, null);
		// Both the content and the window take the full display width, so the popup spans the
		// screen below the anchor.
		rootView.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		popupWindow = new PopupWindow(this);
		// 尺寸设定
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		popupWindow.setContentView(rootView);
		// 设置popwindow弹出窗体可点击按钮
		popupWindow.setTouchable(true);
		// 点击PopWindow以外部分，PopWindow消除
		popupWindow.setOutsideTouchable(true);
		// 获得焦点
		popupWindow.setFocusable(true);
		// The popup is shown before its lists are filled; the adapters set below update the
		// visible window.
		popupWindow.showAsDropDown(anchor);
		// 载入布局内控件
		LinearLayout toolbar = (LinearLayout) rootView.findViewById(2131362877);
		// 关闭事件
		toolbar.setOnClickListener(new DismissClickListener3(this));
		// Only position 0 gets the category and chapter lists; other positions show the bare
		// layout with its close toolbar.
		if (position == 0) {
			// 筛选列表
			final ListView menuList = (ListView) rootView.findViewById(2131362878);
			final ListView subItemView = (ListView) rootView.findViewById(2131362880);
			final LinearLayout subListLayout = (LinearLayout) rootView.findViewById(2131362879);
			if (menuList != null) {
				CategoryAdapter menuAdapter = new CategoryAdapter(this, position);
				menuAdapter.setItems(questions);
				menuList.setAdapter(menuAdapter);
				if (selectedSubItem >= 0) {
					subItemView.setSelection(selectedSubItem);
				}
				menuAdapter.bindViews(subItemView, subListLayout);
				menuAdapter.notifyDataSetChanged();
				List subItems = null;
				// Uses the selected category's children, or the first category's when selectedMenu
				// is -1 or below. With selectedMenu 2, the third node's children fill the chapter
				// list.
				if (selectedMenu > -1 && questions != null && questions.get(selectedMenu) != null) {
					ClassTreeNode node = (ClassTreeNode) questions.get(selectedMenu);
					subItems = node.getChildren();
				} else {
					if (questions != null && questions.get(0) != null) {
						ClassTreeNode node = (ClassTreeNode) questions.get(0);
						subItems = node.getChildren();
					}
				}
				// A node without children hides the chapter panel instead of showing an empty
				// list.
				if (subItems != null) {
					if (subListLayout != null) {
						subListLayout.setVisibility(View.VISIBLE);
					}
					ChapterAdapter adC = new ChapterAdapter(this, subItems);
					subItemView.setAdapter(adC);
					adC.notifyDataSetInvalidated();
				} else {
					if (subListLayout != null) {
						subListLayout.setVisibility(View.GONE);
					}
				}
			}
		}

		// The dismiss listener receives the same position the popup was opened for.
		popupWindow.setOnDismissListener(new PopupDismissListener8(this, position));

		// Delays message 1 by 10 ms, so the handler, which holds the root view, runs after the
		// popup has been shown.
		LayoutHeightHandler7 handler = new LayoutHeightHandler7(this, rootView);
		Message msg = handler.obtainMessage(1);
		handler.sendMessageDelayed(msg, 10);
	}
	
	
	/**
	 * 切换箭头方向
	 */
	final void toggleArrow() {
		arrowExpanded = !arrowExpanded;
		// 更新箭头方向
		if (filterView != null) {
			Drawable arrowDrawable = null;
			if (arrowExpanded) {
				arrowDrawable = getResources().getDrawable(2130838132);
			} else {
				arrowDrawable = getResources().getDrawable(2130838131);
			}
			// The arrow is set as the end drawable, so it follows the text in either layout
			// direction.
			filterView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);
		}
	}
	
	/**
	 * 显示主控件
	 */
	final void showContent() {
		// Any failed lookup is swallowed, leaving the panels as they were.
		try {
			// 页面模块
			findViewById(2131361945).setVisibility(View.VISIBLE);
			// 空提示
			findViewById(2131361949).setVisibility(View.GONE);
			// 错误提示
			findViewById(2131361946).setVisibility(View.GONE);
		} catch (Exception e) {}
	}
	
	final void showEmpty() {
		try {
			findViewById(2131361945).setVisibility(View.GONE);
			findViewById(2131361949).setVisibility(View.VISIBLE);
			findViewById(2131361946).setVisibility(View.GONE);
		} catch (Exception ex) {}
	}
	
	final void showError(Integer iconId, String msg, RequestCallback callback, boolean retry) {
		try {
			loader.cancel(1);
			findViewById(2131361945).setVisibility(View.GONE);
			findViewById(2131361949).setVisibility(View.GONE);
			findViewById(2131361946).setVisibility(View.VISIBLE);
			// A null icon or message leaves whatever the panel already shows.
			if (iconId != null) {
				((ImageView) findViewById(2131361947)).setImageResource(iconId);
			}
			if (msg != null) {
				((TextView) findViewById(2131361948)).setText(msg);
			}
			// The error panel acts as a retry button only when retry is true and a callback is
			// given; otherwise its listener is cleared so an earlier retry cannot fire.
			if (retry && callback != null) {
				findViewById(2131361946).setOnClickListener(new ReloadClickListener5(this, callback));
			} else {
				findViewById(2131361946).setOnClickListener(null);
			}
		} catch (Exception e) {}
	}
	
}
