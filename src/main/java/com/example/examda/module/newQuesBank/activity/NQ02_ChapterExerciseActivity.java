/*
 * Shows the chapter exercise list in an expandable list, with two header toggles that open filter
 * popups. The constructor creates the shared load callback and toggle listener. onCreate reads the
 * secondId extra, binds the adapter and runs load task 1. onResume runs task 2 when needsReload or
 * appManager.needsRefresh is set, clearing both first. showFilterPopup fills a full-width
 * drop-down from classTree, and showLoading, showContent and showError switch among the loading,
 * content and error layouts.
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

public class NQ02_ChapterExerciseActivity extends BaseActivity {
	
	
	private MyExpandListView expandableList;
	private View.OnClickListener toggleClickListener;
	ChapterExpandableAdapter adapter;
	List chapters;
	@SuppressWarnings("rawtypes")
	List groups;
	View headerView;
	TextView firstToggle;
	TextView secondToggle;
	String selectedName;
	int selectedIndex;
	String secondId;
	PopupWindow popup;
	int childPosition;
	/**
	 * groupPosition picks the classTree node whose children fill the popup's second column;
	 * childPosition is the row selected in that column. Both start at 0.
	 */
	int groupPosition;
	@SuppressWarnings("rawtypes")
	List items;
	/**
	 * Arrow states of the two header toggles, flipped by toggleArrow.
	 */
	private boolean secondExpanded;
	private boolean firstExpanded;
	/**
	 * When true, the next onResume reruns load task 2 and clears the flag.
	 */
	boolean needsReload;
	RequestCallback loadCallback;
	String title;
	String lastId;
	// 分类与年份筛选
	List<ClassTreeNode> classTree;
	String selectedClassId;
	String selectedSubName;
	int selectedSubIndex;
	String selectedChapterName;
	String selectedChapterId;
	List<Integer> yearList = new ArrayList<Integer>();
	int selectedYear;
	int filterType;
	
	public NQ02_ChapterExerciseActivity() {
		this.secondId = "";
		this.lastId = "";
		this.groupPosition = 0;
		this.childPosition = 0;
		this.firstExpanded = false;
		this.secondExpanded = false;
		this.needsReload = false;
		// The first load and the resume reload share this one callback instance, and both header
		// toggles share toggleClickListener.
		this.loadCallback = new ChapterExerciseTaskCallback(this);
		this.toggleClickListener = new TabClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aty_q_main_content);
		this.showTitleById(R.string.olm_cc_zhangjiexitiliang, Integer.valueOf(R.color.white), Integer.valueOf(2131296320));
		this.showBackIcon(Integer.valueOf(R.drawable.new_back_blue_icon));
		this.secondId = this.getIntent().getStringExtra("secondId");
		this.initViews();
		// showError cancels task 1 whenever it shows the error screen.
		loader.execute(1, loadCallback);
	}

	@Override
	protected void onResume() {
		// Both flags are cleared so that one request for a refresh causes one reload; the task is
		// started before super.onResume.
		if (this.needsReload || appManager.needsRefresh) {
			this.needsReload = false;
			loader.execute(2, loadCallback);
			appManager.needsRefresh = false;
		}
		super.onResume();
	}

	private void initViews() {
		this.headerView = this.findViewById(R.id.v_exercise_header);
		this.firstToggle = (TextView) this.findViewById(R.id.tv_firstcolumn);
		this.secondToggle = (TextView) this.findViewById(R.id.tv_secondcolumn);
		this.firstToggle.setOnClickListener(toggleClickListener);
		this.secondToggle.setOnClickListener(toggleClickListener);
		this.expandableList = (MyExpandListView) this.findViewById(R.id.myexpandableList);
		// A null group indicator removes the list's default expand arrow.
		this.expandableList.setGroupIndicator(null);
		this.adapter = new ChapterExpandableAdapter(this);
		this.expandableList.setAdapter(adapter);
	}

	/**
	 * Position 0 fills the first column with classTree and the second with one group's children;
	 * position 1 fills only the first column, with an adapter that is given no data here.
	 */
	void showFilterPopup(View view, int position) {
		Display display = this.getWindowManager().getDefaultDisplay();
		ViewGroup popupLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.chapter_filter_popwindow, null);
		popupLayout.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), -2));
		this.popup = new PopupWindow(this);
		this.popup.setWidth(display.getWidth());
		this.popup.setHeight(-2);
		// The popup takes the full display width and wraps its height, and it is dismissed by a
		// touch outside it or by a tap on its root layout.
		this.popup.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		this.popup.setContentView(popupLayout);
		this.popup.setTouchable(true);
		this.popup.setOutsideTouchable(true);
		this.popup.setFocusable(true);
		this.popup.showAsDropDown(view);
		((LinearLayout) popupLayout.findViewById(R.id.ll_popRoot)).setOnClickListener(new DismissClickListener(this));
		if (position == 0) {
			ListView firstList = (ListView) popupLayout.findViewById(R.id.list_firstcolumn);
			ListView secondList = (ListView) popupLayout.findViewById(R.id.list_secondcolumn);
			LinearLayout divider = (LinearLayout) popupLayout.findViewById(R.id.layout_divider);
			if (firstList != null) {
				FilterPopupAdapter popupAdapter = new FilterPopupAdapter(this, position);
				popupAdapter.setData(this.classTree);
				firstList.setAdapter(popupAdapter);
				if (this.childPosition >= 0) {
					secondList.setSelection(this.childPosition);
				}
				popupAdapter.bindViews(secondList, divider);
				popupAdapter.notifyDataSetChanged();
				List secondColumn = null;
				// Fall back to the first chapter when the selected one is unavailable
				if (this.groupPosition <= -1 || this.classTree == null || this.groupPosition >= this.classTree.size() || this.classTree.get(this.groupPosition) == null) {
					// Example: with groupPosition 5 and a 3-node tree, the second column falls
					// back to node 0's children.
					if (this.classTree != null && this.classTree.size() > 0) {
						secondColumn = ((ClassTreeNode) this.classTree.get(0)).getChildren();
					}
				} else {
					secondColumn = ((ClassTreeNode) this.classTree.get(this.groupPosition)).getChildren();
				}
				// A null secondColumn, from a null or empty tree or a group without children,
				// hides the divider and leaves the second list without a new adapter.
				if (secondColumn != null) {
					if (divider != null) {
						divider.setVisibility(View.VISIBLE);
					}
					ChapterNameAdapter secondAdapter = new ChapterNameAdapter(this, secondColumn);
					secondList.setAdapter(secondAdapter);
					secondAdapter.notifyDataSetInvalidated();
				} else if (divider != null) {
					divider.setVisibility(View.GONE);
				}
			}
		} else if (position == 1) {
			ListView allList = (ListView) popupLayout.findViewById(R.id.list_firstcolumn);
			if (allList != null) {
				FilterPopupAdapter allAdapter = new FilterPopupAdapter(this, position);
				allList.setAdapter(allAdapter);
				allAdapter.notifyDataSetChanged();
			}
		}
		// The dismiss listener is told which column opened the popup.
		this.popup.setOnDismissListener(new PopupDismissListener(this, position));
		// A handler built with the inflated layout receives message 1 10 ms after the popup is
		// shown.
		Handler delayHandler = new LayoutHeightHandler(this, popupLayout);
		delayHandler.sendMessageDelayed(delayHandler.obtainMessage(1), 10L);
	}

	/**
	 * setBounds is needed because setCompoundDrawables draws each drawable at the bounds it
	 * already has. For toggle 1 the flag still flips when secondToggle is null, and values other
	 * than 0 and 1 change nothing.
	 */
	void toggleArrow(int vs) {
		switch(vs) {
		case 0:
			this.firstExpanded = !this.firstExpanded;
			if (this.firstToggle != null) {
				Drawable drawable;
				if (this.firstExpanded) {
					drawable = this.getResources().getDrawable(R.drawable.btn_indicator_on);
				} else {
					drawable = this.getResources().getDrawable(R.drawable.btn_indicator_off);
				}
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				this.firstToggle.setCompoundDrawables(null, null, drawable, null);
			}
			break;
		case 1:
			this.secondExpanded = !this.secondExpanded;
			if (this.secondToggle == null) {
				return;
			}

			Drawable drawable;
			if (this.secondExpanded) {
				drawable = this.getResources().getDrawable(2130838132);
			} else {
				drawable = this.getResources().getDrawable(2130838131);
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			this.secondToggle.setCompoundDrawables(null, null, drawable, null);
			break;
		default:
			break;
		}
	}


	@Override
	protected void onDestroy() {
		// Drops the list and adapter, empties chapters, and dismisses any open popup before
		// dropping the reference to it.
		super.onDestroy();
		this.expandableList = null;
		this.adapter = null;
		if (this.chapters != null) {
			this.chapters.clear();
			this.chapters = null;
		}
		if (this.popup != null) {
			this.popup.dismiss();
			this.popup = null;
		}
	}

	/**
	 * Each view switch swallows exceptions, so a failing step silently ends the switch.
	 */
	final void showLoading() {
		try {
			this.findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);
			this.findViewById(R.id.contentLayout).setVisibility(View.GONE);
			this.findViewById(R.id.error_task_layout).setVisibility(View.GONE);
		} catch (Exception ignored) {
		}
	}

	final void showContent() {
		try {
			this.findViewById(R.id.loadingLayout).setVisibility(View.GONE);
			this.findViewById(R.id.contentLayout).setVisibility(View.VISIBLE);
			this.findViewById(R.id.error_task_layout).setVisibility(View.GONE);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Cancels task 1 and shows the error layout, replacing the image and the message only when
	 * they are given. The whole layout becomes a retry target only when retryEnabled is true and a
	 * callback exists; otherwise its listener is cleared, so no retry handler from an earlier
	 * error remains.
	 */
	final void showError(Integer drawableId, String text, RequestCallback callback, boolean retryEnabled) {
		try {
			loader.cancel(1);
			this.findViewById(R.id.loadingLayout).setVisibility(View.GONE);
			this.findViewById(R.id.contentLayout).setVisibility(View.GONE);
			this.findViewById(R.id.error_task_layout).setVisibility(View.VISIBLE);
			if (drawableId != null) {
				((ImageView) this.findViewById(R.id.index_error_img)).setImageResource(drawableId);
			}
			if (text != null) {
				((TextView) this.findViewById(R.id.error_task_msg)).setText(text);
			}
			if (retryEnabled && callback != null) {
				this.findViewById(R.id.error_task_layout).setOnClickListener(new TaskClickListener(this, callback));
			} else {
				this.findViewById(R.id.error_task_layout).setOnClickListener(null);
			}
		} catch (Exception ignored) {
		}
	}

}
