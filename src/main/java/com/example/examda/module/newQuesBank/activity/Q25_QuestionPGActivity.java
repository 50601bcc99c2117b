/*
 * Shows the question-bank chapters of the class passed in the data extra as a row of radio-button
 * tabs over a ViewPager of fragments. onCreate sets up the title bar, stores the class id in
 * preferences, starts network task 1 with requestCallback and registers a share receiver.
 * loadCategories splits categories into those with children, each of which starts task 2, and
 * those without, which become tabs. When only childless ones exist, it builds fragments, tabs,
 * listeners and adapter in that order. Tab ids equal positions, so a checked tab id moves both the
 * indicator and the pager.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;
import com.example.examda.model.Category;
import com.example.examda.model.ClassNode;
import com.example.examda.module.newQuesBank.model.ClassInfo2;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库题目章节界面
 */
public class Q25_QuestionPGActivity extends FragmentActivity {

	ClassNode classNode;
	SyncHorizontalScrollView scrollView;
	RadioGroup tabGroup;
	ImageView indicatorView;
	ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	private ShareBroadcastReceiver shareReceiver;

	List categories;
	List noChildClasses;
	List fragments;
	Context activityContext;
	com.ruking.library.common.task.NetworkRequest networkRequest;

	/**
	 * Natural width of the tab at selectedIndex, measured in buildTabs and used as the step for
	 * every indicator move. It is 0 until buildTabs has measured it.
	 */
	private int tabWidth;
	/**
	 * -1 means no category with children has been seen. loadCategories sets it to the last such
	 * index, or to 0 when only childless categories exist.
	 */
	int firstNonEmptyIndex = -1;
	/**
	 * Id of the tab the indicator currently sits on. Because tab ids equal positions, it is also a
	 * pager index.
	 */
	int tabIndex = 0;
	int selectedIndex = 0;
	/** Left edge of the checked tab, where the indicator animation starts. */
	int indicatorLeft;
	private LayoutInflater inflater;
	private boolean tabsBuilt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.q25_question_item_pg);

		noChildClasses = new ArrayList();
		fragments = new ArrayList();
		networkRequest = new com.ruking.library.common.task.NetworkRequest();
		activityContext = this;

		// finish() only schedules the close, so the rest of onCreate still runs after it.
		if (SessionManager.getInstance().isUserProfileEmpty(this)) {
			finish();
		}

		showTitle(getString(R.string.examkh), R.color.app_blue, R.color.white);
		showBackIcon( R.drawable.title_left_back);
		setRightIconButton(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}, R.drawable.back_parent_btn_sel);

		// The right icon set just above is made invisible after its padding is changed. Its finish
		// listener stays attached, but an invisible view takes no taps.
		ImageButton btnBack = (ImageButton) findViewById(R.id.title_btn_ceicon);
		int padding = (int) getResources().getDimension(R.dimen.title_img_padding);
		btnBack.setPadding(padding, padding, padding, padding);
		findViewById(R.id.title_btn_ceicon).setVisibility(View.INVISIBLE);

		// A missing data extra gives null here and getClassId would throw, so the caller must pass
		// a ClassNode.
		classNode = (ClassNode) this.getIntent().getSerializableExtra("data");
		AppPreferences.getInstance(this).setAssClassId(classNode.getClassId());
		// requestCallback is assigned by its field initialiser when the activity is constructed,
		// so it is ready here even though it is declared further down.
		networkRequest.a(1, requestCallback);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedIndex = 0;

		// Paired with unregisterReceiver in onDestroy. The two must stay matched, or
		// unregisterReceiver throws for a receiver that was never registered.
		registerShareReceiver();
		findViewById(R.id.image_menu).setOnClickListener(new ReportShareClickListener(this));
		// Fills scrollView, tabGroup, indicatorView and viewPager, which loadCategories, buildTabs
		// and setListeners all use.
		bindViews();
	}

	com.ruking.library.core.task.RequestCallback requestCallback = new TabResponseListener(this);


	/**
	 * Calls onDestroy directly on each old fragment and empties the list. It then adds one new
	 * TabFragment per childless class, so fragments and noChildClasses end with equal sizes and
	 * matching positions.
	 */
	final void resetFragments() {
		if (fragments.size() > 0) {
			// 销毁已有的Fragment
			for (int i = 0; i < fragments.size(); i++) {
				((Fragment) fragments.get(i)).onDestroy();
			}
			fragments.clear();
		}
		for (int i = 0; i < noChildClasses.size(); i++){
			fragments.add(new TabFragment());
		}
	}

	private void bindViews() {
		scrollView = (SyncHorizontalScrollView) findViewById(R.id.scroll_view);
		tabGroup = (RadioGroup) findViewById(R.id.radio);
		indicatorView = (ImageView) findViewById(R.id.cursor);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		scrollView.setup(
				(RelativeLayout) findViewById(R.id.rl_nav),
				(ImageView) findViewById(R.id.nav_left),
				(ImageView) findViewById(R.id.nav_right), this);
	}

	/**
	 * categories must be set before this runs. Each category with children starts task 2 and
	 * records its index. Each one without is appended to noChildClasses as a ClassInfo2 built from
	 * its id, turned into a string, and its name. noChildClasses is not cleared here, so a second
	 * call appends again.
	 */
	final void loadCategories() {
		for (int i = 0; i < categories.size(); i++) {
			if (((Category) categories.get(i)).getChildren().size() > 0) {
				firstNonEmptyIndex = i;
				networkRequest.a(2, requestCallback);
			} else {
				noChildClasses.add(new ClassInfo2(
						((Category) categories.get(i))
								.getClassId() + "",
						((Category) categories.get(i))
								.getClassName()));
			}
		}
		// Tabs are built here only when no category has children. For example, categories A and B,
		// both childless, leave firstNonEmptyIndex at -1; it becomes 0 and two fragments and two
		// tabs are built.
		if (noChildClasses.size() > 0 && firstNonEmptyIndex == -1) {
			firstNonEmptyIndex = 0;
			resetFragments();
			scrollView.setVisibility(View.VISIBLE);
			buildTabs();
			setListeners();
			setPagerAdapter(fragments);
		}


	}

	/**
	 * Each tab's id is set to its position, so the checked id in the change listener serves
	 * directly as a pager index and as a multiple of tabWidth. Only the last tab gets the extra
	 * background.
	 */
	final void buildTabs() {
		tabsBuilt = true;
		tabGroup.removeAllViews();
		for (int i = 0; i < noChildClasses.size(); i++) {
			RadioButton rb = (RadioButton) inflater.inflate(
					R.layout.q25_question_item_pg_3, null);
			rb.setId(i);
			rb.setText(((ClassInfo2) noChildClasses.get(i))
					.getClassCname());
			rb.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			if (i == noChildClasses.size() - 1) {
				rb.setBackgroundResource(R.color.color_select4_bg);
			}
			tabGroup.addView(rb);
		}

		// Built from tabWidth before it is measured below, so it uses the previous value; on the
		// first call that is 0 and the indicator stays at x 0.
		TranslateAnimation animation = new TranslateAnimation(tabWidth
				* selectedIndex, tabWidth * selectedIndex, 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		animation.setFillAfter(true);

		// UNSPECIFIED specs let the tab report its natural width. That width becomes both tabWidth
		// and the indicator width.
		int w = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		((RadioButton) tabGroup.getChildAt(selectedIndex)).measure(w, h);
		((RadioButton) tabGroup.getChildAt(selectedIndex)).getMeasuredHeight();
		int width = ((RadioButton) tabGroup.getChildAt(selectedIndex))
				.getMeasuredWidth();
		tabWidth = width; // the tabs are as wide as each other: the indicator moves one tab width a tab

		ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
		params.width = width;
		indicatorView.setLayoutParams(params);
		indicatorView.startAnimation(animation);
		viewPager.setCurrentItem(selectedIndex);
		scrollView.smoothScrollTo(selectedIndex, 0);
		((RadioButton) tabGroup.getChildAt(selectedIndex)).performClick();
	}

	final void setListeners() {
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int childCount = ((ViewGroup) group).getChildCount();
				for (int i = 0; i < childCount; i++) {
					((RadioButton) tabGroup.getChildAt(i))
							.setTextColor(getResources().getColor(
									R.color.app_white));
				}
				((RadioButton) tabGroup.findViewById(checkedId))
						.setTextColor(getResources().getColor(
								R.color.app_white));
				// Slides from the previous tab's offset to the new one. With tabWidth 120, moving
				// from tab 1 to tab 3 goes from 120 to 360 px. tabIndex is updated right after, so
				// the next move starts at 360.
				TranslateAnimation animation = new TranslateAnimation(tabWidth
						* tabIndex, tabWidth * checkedId, 0, 0);
				tabIndex = checkedId;
				animation.setInterpolator(new AccelerateInterpolator());
				animation.setDuration(100);
				animation.setFillAfter(true);
				indicatorView.startAnimation(animation);
				viewPager.setCurrentItem(checkedId);

				scrollView.smoothScrollTo(checkedId - 1, 0);
			}
		});

		// Page swipes are handled by TabPageChangeListener, which receives this activity.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * The content, busy and error views act as one state with exactly one visible. This method,
	 * showLoading and showStatusMessageWithAction each select one of them. Any exception, such as
	 * a layout lacking these ids, is swallowed.
	 */
	protected void showContent() {
		try {
			findViewById(R.id.action_bar_content).setVisibility(View.VISIBLE);
			findViewById(R.id.action_bar_busy).setVisibility(View.GONE);
			findViewById(R.id.action_bar_error).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	protected void showLoading() {
		try {
			findViewById(R.id.action_bar_content).setVisibility(View.GONE);
			findViewById(R.id.action_bar_busy).setVisibility(View.VISIBLE);
			findViewById(R.id.action_bar_error).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * Calls networkRequest.a(1) without a callback before showing the error view. With showAction
	 * set and a retryCallback given, tapping the error area restarts task 1 with it and returns to
	 * the busy state. Otherwise the tap listener is removed so an earlier retry cannot fire.
	 */
	protected void showStatusMessageWithAction(Integer icon, String text,
			final com.ruking.library.core.task.RequestCallback retryCallback, boolean showAction) {
		try {
			networkRequest.a(1);
			findViewById(R.id.action_bar_content).setVisibility(View.GONE);
			findViewById(R.id.action_bar_busy).setVisibility(View.GONE);
			findViewById(R.id.action_bar_error).setVisibility(View.VISIBLE);
			if (icon != null)
				((ImageView) findViewById(R.id.actionbar_error_icon))
						.setImageResource(icon);
			if (text != null)
				((TextView) findViewById(R.id.actionbar_error_text))
						.setText(text);
			if (showAction && retryCallback != null) {
				findViewById(R.id.action_bar_error).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								networkRequest.a(1, retryCallback);
								showLoading();
							}
						});
			} else {
				findViewById(R.id.action_bar_error).setOnClickListener(null);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Each call builds a new adapter over the given list with the support FragmentManager.
	 * loadCategories passes the same fragments list that resetFragments filled.
	 */
	void setPagerAdapter(List fragments) {
		FragmentManager fm = this.getSupportFragmentManager();
		pagerAdapter = new TabPagerAdapter(this, fm, fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * titleColor paints the title bar and textColor the title text; both are colour resource ids
	 * looked up with getColor. Any failure is swallowed.
	 */
	private void showTitle(String title, Integer titleColor,
			Integer textColor) {
		try {
			((TextView) findViewById(R.id.complexTitle)).setText(title);
			((TextView) findViewById(R.id.complexTitle)).setTextColor(this
					.getResources().getColor(textColor));
			findViewById(R.id.title_find_community).setVisibility(View.GONE);
			findViewById(R.id.complexTitle).setVisibility(View.VISIBLE);
			findViewById(R.id.titlebar).setBackgroundColor(
					getResources().getColor(titleColor));
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the left back button and swaps its image only for a non-null icon. It gets the title
	 * padding on every side but the left, and clicks go to ReportBackClickListener.
	 */
	private void showBackIcon( Integer icon) {
		ImageButton backButton = (ImageButton) findViewById(R.id.title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		if (icon != null)
			backButton.setImageResource(icon);
		if (0 == 0) {
			int padding = (int) getResources().getDimension(R.dimen.title_img_padding);
			backButton.setPadding(0, padding, padding, padding);
			backButton.setOnClickListener(new ReportBackClickListener(this));
		}
	}

	/**
	 * A null callback leaves any listener set earlier in place. The loading view next to the icon
	 * is hidden either way.
	 */
	protected void setRightIconButton(View.OnClickListener callback, int icon) {
		try {
			ImageButton rightButton = (ImageButton) findViewById(R.id.title_btn_ceicon);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(icon);
			if (callback != null) {
				rightButton.setOnClickListener(callback);
			}
			findViewById(R.id.title_btn_ceicon_loading).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(shareReceiver);
		// networkRequest is set to null right after b(), so nothing may use it once onDestroy has
		// run.
		networkRequest.b();
		networkRequest = null;
	}

	/**
	 * Listens only for the android.intent.action.share action, handled by a ShareBroadcastReceiver
	 * bound to this activity.
	 */
	private void registerShareReceiver() {
		shareReceiver = new ShareBroadcastReceiver(this);
		IntentFilter intent = new IntentFilter();
		intent.addAction("android.intent.action.share");
		registerReceiver(shareReceiver, intent);
	}


}
