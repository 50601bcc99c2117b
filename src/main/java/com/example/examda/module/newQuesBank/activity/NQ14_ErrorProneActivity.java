/*
 * Shows error-prone points in an expandable list, loaded by task 1 of the shared loader through
 * ErrorProneTaskCallback. Tapping the title opens a drop-down popup that lists categories and, for
 * the chosen category, its subcategories. categoryIndex and subIndex carry the selection between
 * popups. showContent, showEmptyState and showError each show one of three sibling views and hide
 * the other two; showError also cancels task 1 and can make the error view rerun a callback.
 */
package com.example.examda.module.newQuesBank.activity;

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
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class NQ14_ErrorProneActivity extends BaseActivity {
	
	View headerView;
	TextView titleView;
	private MyExpandListView expandList;
	ErrorProneListAdapter expandAdapter;
	
	//筛选控件
	PopupWindow filterPopup;
	/**
	 * Top-level filter entries; each is cast to ClassTreeNode, and its children fill the
	 * subcategory list.
	 */
	List categories;
	
	String keyword = "";
	/**
	 * Selected category and subcategory positions, starting at the first entry; the popup reads
	 * them to restore its selection.
	 */
	int categoryIndex = 0;
	int subIndex = 0;
	private boolean arrowUp = false; //是否显示向上的图标
	
	String bankName;
	String bankId;
	
	List resultList;
	
	/**
	 * Callback for loader task 1, started in onCreate and passed around for retries.
	 */
	RequestCallback loadCallback = new ErrorProneTaskCallback(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq14_error_mobile);
		
		showTitleById(R.string.mq_error_mobile, 2131296317, 2131296320);
		showBackIcon(R.drawable.icon_back_00);
		setRightIconButton(new TipClickListener(this), R.drawable.detail_error_btn);
		// Views and the list adapter are created before task 1 starts.
		initViews();
		
		resultList = new ArrayList();
		loader.startTask(1, loadCallback);
	}
	
	private void initViews() {
		headerView =  findViewById(R.id.selection);
		titleView = (TextView)findViewById(R.id.mq_dropdown_title);
		titleView.setOnClickListener(new RefreshClickListener3(this));
		
		expandList = (com.example.examda.view.owmDefile.MyExpandListView)findViewById(R.id.expand_list_view);
		// A null group indicator removes the default expand/collapse arrow from the group rows.
		expandList.setGroupIndicator(null);
		expandAdapter = new ErrorProneListAdapter(this);
		expandList.setAdapter(expandAdapter);
		
		View startButton = findViewById(R.id.start_bnt);
		startButton.setOnClickListener(new StartExamClickListener2(this));
	}
	
	// Lets the listener classes open the private filter popup
	static void openFilterPopup(NQ14_ErrorProneActivity activity, View view) {
		activity.showFilterPopup(view);
	}
	
	void showFilterPopup(View parent) {
		// A new full-width PopupWindow is built on every call, and filterPopup then points to the
		// newest one.
		Display display = getWindowManager().getDefaultDisplay();
		LayoutInflater inflater=LayoutInflater.from(this);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.h_select1, null);
		layout.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		filterPopup = new PopupWindow(this);
		filterPopup.setWidth(display.getWidth());
		filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable and focusable lets a tap outside
		// the popup or the back key dismiss it.
		filterPopup.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		filterPopup.setContentView(layout);
		filterPopup.setTouchable(true);
		filterPopup.setOutsideTouchable(true);
		filterPopup.setFocusable(true);
		filterPopup.showAsDropDown(parent);
		//蒙灰区域点击
		ViewGroup mantel = (LinearLayout) layout.findViewById(R.id.pop_bg);
		mantel.setOnClickListener(new DismissPopupListener2(this));
		
		ListView categoryView =	(ListView) layout.findViewById(R.id.select_category);
		ListView subView =	(ListView) layout.findViewById(R.id.select_subcategory);
		final LinearLayout subcategoryLayout = (LinearLayout) layout.findViewById(R.id.subcategory_layout);
		if (categoryView != null) {
			FilterListAdapter adapter = new FilterListAdapter(this);
			adapter.setItems(categories);
			categoryView.setAdapter(adapter);
			
			// Restores the previous subcategory position; this runs before subView receives its
			// adapter further down.
			if (subIndex >= 0)
				subView.setSelection(subIndex);
			
			adapter.bindViews(subView, subcategoryLayout);
			adapter.notifyDataSetChanged();
			
			List subItems = null;
			// Uses the children of the selected category when categoryIndex is in range and that
			// entry is not null. Otherwise it falls back to the first category, and with no
			// categories subItems stays null, so the subcategory column is hidden.
			if (categoryIndex > -1 && categories != null && categoryIndex < categories.size() && categories.get(categoryIndex) != null)
				subItems = ((ClassTreeNode) categories.get(categoryIndex)).getChildren();
			else if (categories != null && categories.size() > 0)
				subItems = ((ClassTreeNode) categories.get(0)).getChildren();
			
			if (subItems != null) {
				if (subcategoryLayout != null)
					subcategoryLayout.setVisibility(View.VISIBLE);

				ChapterListAdapter chapterAdapter = new ChapterListAdapter(this, subItems);
				subView.setAdapter(chapterAdapter);
				chapterAdapter.notifyDataSetInvalidated();
			} else if (subcategoryLayout != null) {
				subcategoryLayout.setVisibility(View.GONE);
			}
		}
		// Dismissal goes through PopupDismissListener4, which receives this activity.
		filterPopup.setOnDismissListener(new PopupDismissListener4(this));
		
		//显示布局
		final ViewGroup fitLayout = layout;
		Handler handler = new LayoutHeightHandler3(this, fitLayout);
		// Sends message 1, which carries the inflated layout, to LayoutHeightHandler3 after a 10
		// ms delay, so the handler runs once the popup is on screen.
		handler.sendMessageDelayed(handler.obtainMessage(1), 10);
	}
	
	final void toggleArrow() {
		// Each call flips the state, so calls must pair with the popup opening and closing to keep
		// the arrow in step.
		arrowUp = !arrowUp;
		if (titleView != null) {
			Drawable drawable = null;
			if (arrowUp)
				drawable = getResources().getDrawable(R.drawable.mq_arrow_01);
			else
				drawable = getResources().getDrawable(R.drawable.mq_arrow);
			// setCompoundDrawables does not size the drawable itself, so its bounds are set to its
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			titleView.setCompoundDrawables(null, null, drawable, null); //设置右图标

		}
	}
	
	final void showError(Integer errorIcon, String errorText, RequestCallback toRetry, boolean isClickable) {
		try {
			// Task 1 is cancelled before the error view is shown, so a running load does not
			// finish after the error.
			loader.cancelTask(1);
			View content = findViewById(R.id.linkage_content);
			View message = findViewById(R.id.error_view);
			View emptyMessage = findViewById(R.id.empty_view);
			content.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.GONE);
			message.setVisibility(View.VISIBLE);
			// A null icon or text leaves whatever the view already shows.
			if (errorIcon != null) {
				View picture = (ImageView)findViewById(R.id.message_icon);
				((ImageView)picture).setImageResource(errorIcon);
			}
			if (errorText != null) {
				View textView = (TextView)findViewById(R.id.message_textview);
				((TextView)textView).setText(errorText);
			}
			
			View temp = findViewById(R.id.error_view);
			// Tapping the error view reruns toRetry only when the error is clickable and a
			// callback is given; otherwise any earlier retry listener is removed.
			if (isClickable && toRetry != null) {
				temp.setOnClickListener( new TaskRunListener(this, toRetry));
			}
			else
				temp.setOnClickListener(null);
		}
		catch(Exception e) {}
	}
	
	/**
	 * Shows only the empty view.
	 */
	final void showEmptyState() {
		try {
			View content = findViewById(R.id.linkage_content);
			View message = findViewById(R.id.error_view);
			View emptyMessage = findViewById(R.id.empty_view);
			content.setVisibility(View.GONE);
			emptyMessage.setVisibility(View.VISIBLE);
			message.setVisibility(View.GONE);
		}
		catch(Exception e) {}
	}
	
	/**
	 * Shows only the list content.
	 */
	final void showContent() {
		try {
			View content = findViewById(R.id.linkage_content);
			View message = findViewById(R.id.error_view);
			View emptyMessage = findViewById(R.id.empty_view);
			content.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
			message.setVisibility(View.GONE);
		}
		catch(Exception e) {}
	}
	
}
