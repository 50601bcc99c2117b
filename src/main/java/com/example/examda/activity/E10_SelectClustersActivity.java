/*
 * Lets the user choose a course from a grouped list held by appManager, with recently chosen
 * courses shown in their own section and a live filter by name or pinyin. onResume calls
 * initViews, which either draws at once from the cached course list or calls loader.load with
 * loadCallback. populateClusters redraws the grouped outline and calls populateSelectedClusters
 * first, so both sections match the same state. selectCluster applies a chosen course, and what
 * follows depends on the "type" extra: 3 hands the course back as the activity result, 0 moves on
 * to area selection or home, and any other value just finishes.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.model.ClassNode;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.PinyinConverter;
import com.ruking.library.core.util.ScreenMetrics;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.custom.ClearEditText;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class E10_SelectClustersActivity extends BaseActivity {

	View emptyView;
	View hintView;
	ScrollView scrollView;
	FlowLayout searchResultLayout;
	
	/**
	 * Created once per activity instance and passed to every loader.load call in this screen, from
	 * both initViews and populateClusters.
	 */
	RequestCallback loadCallback = new ClusterListLoader(this);
	
	/**
	 * Both flags are reset on each initViews call; editMode decides the edit button label and
	 * whether delete icons show in the selected section.
	 */
	boolean loaded = false;
	boolean editMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_clusters);
		
		// The activity needs extras holding a "type" int; Bundle.getInt yields 0 when the key is
		// absent, which means the first-entry flow: no back icon, and back must be pressed twice
		// to exit.
		int type = getIntent().getExtras().getInt("type");
		
		showTitleById(R.string.select_cluster, 2131296317, 2131296320);
		if (type != 0) {
			showBackIcon(R.drawable.back_black_temp);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views and lists are rebuilt on every resume, so the current and recent courses changed
		// on other screens are recoloured when the user returns here.
		initViews();
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		editMode = false;
		loaded = false;
		// 搜索模块
		emptyView = findViewById(R.id.search_empty);
		hintView = findViewById(R.id.emptyView);
		scrollView = (ScrollView) findViewById(R.id.title_container2);
		searchResultLayout = (FlowLayout) findViewById(R.id.result_container);
		ClearEditText searchInput = (ClearEditText) findViewById(R.id.filter_edit);
		/* 关键字搜索栏 */
		Drawable deleteDrawable = getResources().getDrawable(R.drawable.delete_button_temp);
		int delWidth = (int) getResources().getDimension(R.dimen.delete_drawable_width);
		int delHeight = (int) getResources().getDimension(R.dimen.delete_drawable_width);
		// The clear icon is sized as a square from the delete_drawable_width dimension, which is
		// used for both sides.
		deleteDrawable.setBounds(0, 0, delWidth, delHeight);
		searchInput.setClearDrawable(deleteDrawable);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		// With the course list already cached, the screen goes straight to the browse state: hint
		// and scroll area visible, search results and empty view hidden.
		if (appManager.getCourseList() != null) {
			hideProgress();
			emptyView.setVisibility(View.GONE);
			hintView.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
			searchResultLayout.setVisibility(View.GONE);
			
			populateClusters();
		
		} else {
			// 加载课程数据
			loader.load(1, loadCallback);
		}
	}
	
	/**
	 * 处理所选课程
	 */
	void selectCluster(ClassNode cluster) {
		// 如果是批改设置
		if (getIntent().getExtras().getInt("type") == 3) {
			// Type 3 returns the node under "data" and skips the ten-course limit, the
			// current-course update and the broadcast.
			Intent intent = new Intent();
			intent.putExtra("data", cluster);
			setResult(Activity.RESULT_OK, intent);
			finish();
		
		} else {
			// 最多保有10门课程
			if (!SessionManager.getInstance().containsRecentCourse(activity, cluster.getClassId()) 
					&& appManager.loadRecentCourses(activity).size() >= 10) {
				// Reached only for a course that is not yet recent while 10 or more are stored;
				// for example, 10 recent courses and an 11th new id gives a toast and no change,
				// while picking one of the stored 10 is still allowed.
				ToastUtil.show(activity, R.string.course_count_exceed);
				return;
			}
			
			// 如果选择了新的课程
			if (appManager.isCurrentCourseEmpty(activity) 
					|| !cluster.getClassId().equals(appManager.getCurrentCourse(activity).getClassId())) {
				// Started only for a course that is not already among the recent courses; its work
				// runs on its own thread.
				if (!SessionManager.getInstance().containsRecentCourse(activity, cluster.getClassId())) {
					ClusterDeleteThread deleteClusterThread = new ClusterDeleteThread(this, cluster);
					deleteClusterThread.start();
				}
				PopupActionClickListener actionClickListener = new PopupActionClickListener(this, cluster);
				actionClickListener.start();
				// 设置当前的学科信息
				appManager.setCurrentCourse(activity, cluster);
				// The broadcast with code 3 is sent after setCurrentCourse, so it follows the
				// stored change.
				appManager.sendMessageBroadcast(activity, 3);
			}
			// 根据不同的类型设置跳转
			if (getIntent().getExtras().getInt("type") == 0) {
				// In the first-entry flow with no study area stored yet, this screen stays open
				// and E11 is opened with type 4; E11 finishes this activity itself through
				// ActivityStack once an area is chosen.
				if (appManager.isStudyInfoEmpty(activity)) {
					Intent intent = new Intent(activity, E11_SelectCityActivity.class);
					intent.putExtra("type", 4);
					startActivity(intent);
				
				} else {
					Intent intent = new Intent(activity, E03_HomeActivity.class);
					startActivity(intent);
					finish();
				}
			
			} else {
				// Every type other than 0 and 3 just closes the screen after the choice is stored.
				finish();
			}
		}
	}
	
	/**
	 * 双击退出应用
	 */
	private long backPressTime;
	/**
	 * Only type 0 uses double-back exit, because backPressTime starts at 0: a press at t=0 shows
	 * the toast, a press at 1500 ms calls startMessageHandler, and a press at 2500 ms shows the
	 * toast again and resets the time.
	 */
	@Override
	public void onBackPressed() {
		if (getIntent().getExtras().getInt("type") != 0) {
			super.onBackPressed();
		
		} else {
			if ((System.currentTimeMillis() - backPressTime) > 2000) {
				ToastUtil.show(activity, R.string.exit_app);
				backPressTime = System.currentTimeMillis();
			
			} else {
				appManager.startMessageHandler(activity);
			}
		}
	}
	
	/**
	 * 设置课程模块的宽度
	 */
	private void applyItemLayout(View child) {
		ScreenMetrics screenMetrics = new ScreenMetrics();
		// Item width is one third of the screen width minus 40dp; for example, a 1080 px screen at
		// density 3 gives 40dp = 120 px and (1080 − 120) / 3 = 320 px.
		float screenWidth = (float) screenMetrics.getScreenWidth(activity)
				- Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics()));
		int itemWidth = (int) (screenWidth / 3.0);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		
		int gap = (int) getResources().getDimension(R.dimen.gap_10);
		// Horizontal margins are one gap and vertical margins are two gaps, the same for every
		// item on this screen.
		layoutParams.setMargins(gap, gap * 2, gap, gap * 2);
		child.setLayoutParams(layoutParams);
	}

	/**
	 * 生成课程列表
	 */
	final void populateClusters() {
		// A missing course list starts a load instead of drawing; nothing is cleared here.
		if (appManager.getCourseList() == null) {
			// 加载班级数据
			loader.load(1, loadCallback);
		
		} else {
			populateSelectedClusters();
			
			// 生成课程大纲列表
			LinearLayout outline = (LinearLayout) findViewById(R.id.outline_layout);
			// Old sections are removed first so that repeated calls from initViews do not add
			// duplicates.
			outline.removeAllViews();
			
			// Two levels: each top-level node becomes a titled section and its children become the
			// items in that section's flow layout.
			for (ClassNode outlineNode : appManager.getCourseList()) {
				View nodeContainer = LayoutInflater.from(activity).inflate(R.layout.node_layout, outline, false);
				final TextView outlineText = (TextView) nodeContainer.findViewById(R.id.outline_text);
				outlineText.setText(outlineNode.getClassCname());
				final FlowLayout clusterLayout = (FlowLayout) nodeContainer.findViewById(R.id.room_layout);
				clusterLayout.removeAllViews();
				
				for (final ClassNode child : outlineNode.getChildList()) {
					View clusterContainer = LayoutInflater.from(activity).inflate(R.layout.room_layout, clusterLayout, false);
					final TextView clusterText = (TextView) clusterContainer.findViewById(R.id.cluster_item);
					View clusterImage = clusterContainer.findViewById(R.id.delete_cluster_btn);
					// INVISIBLE, not GONE, keeps the icon's space, so these items take the same
					// size as those in the selected section.
					clusterImage.setVisibility(View.INVISIBLE);
					
					applyItemLayout(clusterText);
					
					clusterText.setText(child.getClassCname());
					
					// 当前学科用不同颜色字体标示
					if (!appManager.isCurrentCourseEmpty(activity) && 
							appManager.getCurrentCourse(activity).getClassId().equals(child.getClassId())) {
						// Colour and touch listener depend on state: the current course gets
						// RoyalBlue, any other recent course MediumSlateBlue, and the rest
						// DodgerBlue, each with its own touch listener bound to the text view.
						clusterText.setTextColor(getResources().getColor(R.color.RoyalBlue));
						clusterText.setOnTouchListener(new PopupRefreshListener(this, clusterText));
					
					} else if (SessionManager.getInstance().containsRecentCourse(activity, child.getClassId())) {
						clusterText.setTextColor(getResources().getColor(R.color.MediumSlateBlue));
						clusterText.setOnTouchListener(new DeleteReplyClickListener(this, clusterText));
					
					} else {
						clusterText.setTextColor(getResources().getColor(R.color.DodgerBlue));
						clusterText.setOnTouchListener(new DeleteConfirmListener(this, clusterText));
					}
					
					// One listener instance serves both the icon and the text, so tapping either
					// runs the same handling for this child.
					SearchCancelClickListener searchCancelClickListener = new SearchCancelClickListener(this, 
							child, clusterText);
					clusterImage.setOnClickListener(searchCancelClickListener);
					clusterText.setOnClickListener(searchCancelClickListener);
					clusterLayout.addView(clusterContainer);
				}
				outline.addView(nodeContainer);
			}
		}
	}
	
	/**
	 * 生成已选择课程列表
	 */
	@SuppressWarnings("unchecked")
	final void populateSelectedClusters() {
		View selectedContainer = findViewById(R.id.title_container1);
		Button editButton = (Button) findViewById(R.id.edit_button);
		FlowLayout clusterLayout = (FlowLayout) findViewById(R.id.cluster_layout);
		// Cleared on every call, since this runs again from populateClusters each time the outline
		// is rebuilt.
		clusterLayout.removeAllViews();
		
		List<ClassNode> nodes = appManager.loadRecentCourses(activity);
		
		// An empty recent list hides the whole selected section, including its header and edit
		// button.
		if (nodes.size() > 0) {
			selectedContainer.setVisibility(View.VISIBLE);
			// 如果不是修改科目页面
			if (getIntent().getExtras().getInt("type") != 3) {
				// The edit button appears only when type is not 3; with type 3, editMode is forced
				// off, so no delete icons show while choosing a course to return.
				editButton.setVisibility(View.VISIBLE);
				if (editMode) {
					editButton.setText(R.string.menu_finish);
				} else {
					editButton.setText(R.string.menu_edit);
				}
				editButton.setOnClickListener(new CorePointFragmentB(this));
			
			} else {
				editMode = false;
				editButton.setVisibility(View.GONE);
			}
			
			TextView text = (TextView) findViewById(R.id.outline_text);
			// The header shows the count after a tab; for example, three recent courses give the
			// subject_selected text followed by "\t(3)".
			text.setText(getString(R.string.subject_selected) + "\t(" + nodes.size() + ")");
			
			for (final ClassNode child : nodes) {
				View clusterContainer = LayoutInflater.from(activity).inflate(R.layout.room_layout, clusterLayout, false);
				final TextView clusterText = (TextView) clusterContainer.findViewById(R.id.cluster_item);
				View clusterImage = clusterContainer.findViewById(R.id.delete_cluster_btn);
				
				// Delete icons show only in edit mode with more than one course; with a single
				// recent course the icon stays invisible even in edit mode.
				if (editMode && nodes.size() > 1) {
					clusterImage.setVisibility(View.VISIBLE);
				
				} else {
					clusterImage.setVisibility(View.INVISIBLE);
				}
				
				applyItemLayout(clusterText);
				
				clusterText.setText(child.getClassCname());
				
				// 当前学科用不同颜色字体标示
				if (!appManager.isCurrentCourseEmpty(activity) && 
						appManager.getCurrentCourse(activity).getClassId().equals(child.getClassId())) {
					clusterText.setTextColor(getResources().getColor(R.color.RoyalBlue));
					clusterText.setOnTouchListener(new ClusterTouchHighlightListener(this, clusterText));
					
				} else {
					clusterText.setTextColor(getResources().getColor(R.color.DodgerBlue));
					clusterText.setOnTouchListener(new ClusterTouchRestoreListener(this, clusterText));
				}
				
				// The listener gets the full list and the container and layout views along with
				// the node, and it is shared by the icon and the text.
				ClusterSelectClickListener deleteClickListener = new ClusterSelectClickListener(this, 
						nodes, clusterImage, clusterText, clusterLayout, clusterContainer, child);
				clusterImage.setOnClickListener(deleteClickListener);
				clusterText.setOnClickListener(deleteClickListener);
				clusterLayout.addView(clusterContainer);
			}
		
		} else {
			selectedContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 过滤课程
	 * @param searchKey 搜索关键字
	 */
	protected void filterClusters(String searchKey) {
		// Does nothing until the course list is loaded, so typing before the load finishes leaves
		// the screen as it is.
		if (appManager.getCourseList() != null) {
			if (!TextUtils.isEmpty(searchKey)) {
				List<ClassNode> searchClusters = new ArrayList<ClassNode>();
				for (ClassNode outlineNode : appManager.getCourseList()) {
					for (ClassNode child : outlineNode.getChildList()) {
						String clusterName = child.getClassCname();
						if (clusterName != null) {
							// 不重复
							if (!containsClusterName(searchClusters, clusterName)) {
								if (clusterName.indexOf(searchKey.toString()) != -1 
										|| PinyinConverter.getInstance().toPinyin(clusterName).contains(searchKey.toString().toLowerCase())) {
									// A child matches when its raw name contains the key
									// (case-sensitive) or its pinyin contains the lower-cased key;
									// only the first child with a given name is kept, so
									// same-named nodes in later sections are dropped even if their
									// ids differ.
									searchClusters.add(child);
								}
							}
						}
					}
				}
				if (searchClusters.size() > 0) {
					emptyView.setVisibility(View.GONE);
					hintView.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
					searchResultLayout.setVisibility(View.VISIBLE);
					
					showFilteredClusters(searchClusters);
					
				} else {
					// No matches hides the scroll area as well and shows only the empty view.
					emptyView.setVisibility(View.VISIBLE);
					hintView.setVisibility(View.GONE);
					scrollView.setVisibility(View.GONE);
					searchResultLayout.setVisibility(View.GONE);
				}
				
			} else {
				// An empty key restores the browse state without rebuilding the outline.
				emptyView.setVisibility(View.GONE);
				hintView.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.VISIBLE);
				searchResultLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 过滤条件：列表中是否已有同名课程
	 */
	private boolean containsClusterName(List<ClassNode> nodes, String clusterName) {
		// Linear scan by name equality; called once for each candidate, so the filter's cost grows
		// with results times candidates.
		for (ClassNode child : nodes) {
			if (clusterName.equals(child.getClassCname())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 显示过滤后的课程
	 */
	private void showFilteredClusters(List<ClassNode> searchClusters) {
		// Results are redrawn from scratch on each filter call.
		searchResultLayout.removeAllViews();
		
		for (final ClassNode child : searchClusters) {
			View clusterContainer = LayoutInflater.from(activity).inflate(R.layout.room_layout, searchResultLayout, false);
			final TextView clusterText = (TextView) clusterContainer.findViewById(R.id.cluster_item);
			View clusterImage = clusterContainer.findViewById(R.id.delete_cluster_btn);
			clusterImage.setVisibility(View.INVISIBLE);
			applyItemLayout(clusterText);
			
			clusterText.setText(child.getClassCname());
			
			// Same three-way colouring as the outline, with separate touch listener types.
			if (!appManager.isCurrentCourseEmpty(activity) && 
					appManager.getCurrentCourse(activity).getClassId().equals(child.getClassId())) {
				clusterText.setTextColor(getResources().getColor(R.color.RoyalBlue));
				clusterText.setOnTouchListener(new ClusterTouchHoldListener(this, clusterText));
				
			} else if (SessionManager.getInstance().containsRecentCourse(activity, child.getClassId())) {
				clusterText.setTextColor(getResources().getColor(R.color.MediumSlateBlue));
				clusterText.setOnTouchListener(new ClusterTouchAltListener(this, clusterText));
				
			} else {
				clusterText.setTextColor(getResources().getColor(R.color.DodgerBlue));
				clusterText.setOnTouchListener(new ClusterTouchResetListener(this, clusterText));
			}
			
			// Each result gets its own listener holding the node, set on both the hidden icon and
			// the text.
			ClusterRemoveClickListener searchCancelClickListener = new ClusterRemoveClickListener(this, child);
			clusterImage.setOnClickListener(searchCancelClickListener);
			clusterText.setOnClickListener(searchCancelClickListener);
			searchResultLayout.addView(clusterContainer);
		}
	}
}
