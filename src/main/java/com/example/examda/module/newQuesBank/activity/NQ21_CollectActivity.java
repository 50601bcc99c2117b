/*
 * Shows a collection screen as a row of tabs over a ViewPager. onCreate reads the screen metrics
 * and calls initViews, which binds the views and calls initData to build matching lists of titles
 * and fragments. Users of type 1 or 2 get a second title and fragment and a visible tab strip;
 * everyone else gets one page and the strip is hidden. setupPager attaches the adapter and both
 * listeners before setupTabs builds one RadioButton per title, so the first performClick reaches
 * the check listener. moveIndicator slides the indicator, scrolls the strip and recolours the
 * buttons; onResume and onDestroy keep the static flags in step with appManager's.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b>收藏界面<br>
 */
public class NQ21_CollectActivity extends BaseFragmentActivity {
	private SyncHorizontalScrollView tabScrollView; // TAB容器
	private RelativeLayout tabContainer; // TAB容器
	private RadioGroup tabGroup; // TAB图标组
	private ImageView indicatorImage; // 移动条图片
	private LayoutInflater layoutInflater; // layout布局装载对像
	private CollectPagerAdapter pagerAdapter; // Tab内容ViewPager适配器
	/**
	 * Pixel width of one tab when all titles fit: half the screen for a single title, otherwise
	 * the screen width divided by the title count; it stays 0 while titles never fit.
	 */
	private int tabWidth;
	/**
	 * Pages for the pager, built in the same order as titles, so index i in each list refers to
	 * the same tab.
	 */
	private List fragments;
	ViewPager viewPager;
	List titles;
	
	/**
	 * Start x of the next indicator animation: the left edge of the last selected button plus a
	 * dimension offset, updated after every move.
	 */
	private int indicatorOffset = 0; // 用来存储图片偏移量
	private DisplayMetrics displayMetrics; // 分辨率对像

	
	
	
	/**
	 * Static copies of appManager's flags, taken in onResume and cleared together with
	 * appManager's in onDestroy.
	 */
	public static boolean collectRefreshed=false;
	public static boolean collectEdited =false;
	
	
	
	
	/**
	 * Page selected during setup when the launching intent has no extras; 0 opens the first tab.
	 */
	int currentItem = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903271);
		showTitleBar(2131165492, 2131296319, 2131296318);
		showBackIcon(2130837612);
		// 右侧按钮
		showRightImageButton(new MarksSelectClickListener(this), 2130837717);
		// 获取分辨率对像
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		initViews();
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Reread on every call because onActivityResult rebuilds through initViews without going
		// through onCreate.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// A fresh list on each build, so a rebuild after onActivityResult does not append pages to
		// the old ones.
		fragments = new ArrayList();
		tabScrollView = (SyncHorizontalScrollView) findViewById(2131362943);
		tabContainer = (RelativeLayout) findViewById(2131362944);
		tabGroup = (RadioGroup) findViewById(2131362945);
		indicatorImage = (ImageView) findViewById(2131362946);
		viewPager = (ViewPager) findViewById(2131362947);
		initData();
	}
	
	private void initData() {
		// 标题列表
		titles = new ArrayList<String>();
		titles.add(getString(2131165499));
		// User types 1 and 2 get the second tab. The same test appears three times in this file
		// and must stay in step, or titles and fragments would differ in length.
		if (appManager.getUserProfile(activity).getUserType() == 1 || appManager.getUserProfile(activity).getUserType() == 2) {
			titles.add(getString(2131165481));
		}
		// Fragment列表
		fragments.add(new CollectFragment());
		if (appManager.getUserProfile(activity).getUserType() == 1 || appManager.getUserProfile(activity).getUserType() == 2) {
			fragments.add(new ChapterFilterFragment());
		}

		// titles always holds at least the first entry here, so this branch always runs.
		if (titles.size() > 0) {
			setupPager(fragments);
			setupTabs(titles);
		}
		// With two titles the limit is 1, so both fragments stay attached. With one title the
		// limit is 0, which ViewPager raises to its minimum of 1.
		viewPager.setOffscreenPageLimit(titles.size() - 1);
	}
	
	
	private void setupTabs(List tabTitles) {
		// When the titles fit, the tabs share the screen equally: a 1080-pixel screen with two
		// titles gives 540 each, and a single title also gets 540, not the full width.
		if (fitsScreen()) {
			if (tabTitles.size() == 1) {
				tabWidth = displayMetrics.widthPixels / 2;
			} else if (tabTitles.size() != 0) {
				tabWidth = displayMetrics.widthPixels / tabTitles.size();
			}
			ViewGroup.LayoutParams param = indicatorImage.getLayoutParams();
			param.width = tabWidth;
			indicatorImage.setLayoutParams(param);
		}
		if (appManager.getUserProfile(activity).getUserType() == 1 || appManager.getUserProfile(activity).getUserType() == 2) {
			tabScrollView.setVisibility(View.VISIBLE);
		} else {
			tabScrollView.setVisibility(View.GONE);
		}
		tabScrollView.setup(tabContainer, null, null, this);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Removes the buttons from any earlier build so a rebuild does not double the tabs.
		tabGroup.removeAllViews();
		for (int i = 0; i < tabTitles.size(); i++) {
			RadioButton button = (RadioButton) layoutInflater.inflate(2130903247, null);
			// Each button's id equals its index, so the group's checked id maps straight to a page
			// index.
			button.setId(i);
			button.setText(tabTitles.get(i).toString());
			if (fitsScreen()) {
				button.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			} else {
				// When the titles don't fit, each button is sized to its own title: base width
				// plus per-character width times length, the same formula fitsScreen sums.
				int width = getResources().getDimensionPixelOffset(2131099659)
						+ getResources().getDimensionPixelOffset(2131099664) * tabTitles.get(i).toString().length();
				button.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			tabGroup.addView(button);
		}
		// Any extras on the launching intent open the second page; with only one page ViewPager
		// clamps index 1 down to 0. The selected button is then clicked and highlighted.
		if(getIntent().getExtras()!=null){
		viewPager.setCurrentItem(1);
		}else{
			viewPager.setCurrentItem(currentItem);
		}
		((RadioButton) tabGroup.getChildAt(viewPager.getCurrentItem())).performClick();
		((RadioButton) tabGroup.getChildAt(viewPager.getCurrentItem())).setTextColor(getResources().getColor(2131296293));
	}
	
	/**
	 * Returns true when the summed title widths (base width plus per-character width times title
	 * length) fit within the screen width.
	 */
	private boolean fitsScreen() {
		boolean fits = false;
		int totalWidth = displayMetrics.widthPixels;
		int count = 0;
		for (int i = 0; i < titles.size(); i++) {
			int width = getResources().getDimensionPixelOffset(2131099659)
					+ getResources().getDimensionPixelOffset(2131099664) * titles.get(i).toString().length();
			count = count + width;
		}
		// Example: with a base of 20, 15 per character and titles of 2 and 4 characters, the sum
		// is 50 + 80 = 130, which fits any screen at least 130 pixels wide.
		if (totalWidth >= count) {
			fits = true;
		}
		return fits;
	}
	
	private void setupPager(List fragments) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The adapter receives the same list that initData filled, so page order follows title
		// order.
		pagerAdapter = new CollectPagerAdapter(this, fragmentManager, fragments);
		viewPager.setAdapter(pagerAdapter);
		tabGroup.setOnCheckedChangeListener(new CollectTabCheckListener(this));
		viewPager.setOnPageChangeListener(new CollectPageChangeListener(this));
	}
	
	
	/**
	 * Takes a page index; does nothing when no button exists at that index.
	 */
	protected void moveIndicator(int index) {
		if (tabGroup.getChildAt(index) != null) {
			// Buttons have their own widths when the titles don't fit, so the indicator is resized
			// to the selected title's width.
			if (!fitsScreen()) {
				ViewGroup.LayoutParams param = indicatorImage.getLayoutParams();
				int width = getResources().getDimensionPixelOffset(2131099659)
						+ getResources().getDimensionPixelOffset(2131099664) * titles.get(index).toString().length();
				param.width = width;
				indicatorImage.setLayoutParams(param);
			}
			// Animates from the previous offset to the selected button's left edge; fill-after
			// keeps the image there once the 100 ms run ends.
			TranslateAnimation animation = new TranslateAnimation(indicatorOffset, ((RadioButton) tabGroup.getChildAt(index)).getLeft(), 0, 0);
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(100);
			animation.setFillAfter(true);
			indicatorImage.startAnimation(animation);
			indicatorOffset = ((RadioButton) tabGroup.getChildAt(index)).getLeft()
					+ getResources().getDimensionPixelOffset(2131099724);
			// With two or more buttons, scrolls so the selected button sits where button 1 starts.
			// For index 3 at left 600, with button 1 at 200, the target is 400. For index 0 or 1
			// the target is negative, and the scroll view clamps it to 0.
			if (tabGroup.getChildCount() > 1) {
				int scrollWidth = 0;
				if (index > 1) {
					scrollWidth = ((RadioButton) tabGroup.getChildAt(index)).getLeft();
				} else {
					scrollWidth = 0;
				}
				scrollWidth = scrollWidth - ((RadioButton) tabGroup.getChildAt(1)).getLeft();
				tabScrollView.smoothScrollTo(scrollWidth, 0);
			}
			// The selected button gets the highlight colour and a click, which checks it in the
			// group; every other button gets the plain colour.
			for (int i = 0; i < tabGroup.getChildCount(); i++) {
				if (index == i) {
					((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(2131296293));
					((RadioButton) tabGroup.getChildAt(i)).performClick();
				} else {
					((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(2131296299));
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK rebuilds the pager and tabs through initViews; other results leave the
		// screen unchanged.
		switch (resultCode) {
		case RESULT_OK:
			initViews();
			break;
		}
	}
	@Override
	protected void onResume() {
		// Copies appManager's flags before the base class resumes.
		collectRefreshed=appManager.collectRefreshed;
		collectEdited=appManager.collectEdited;
		super.onResume();
	}


	@Override
	protected void onDestroy() {
		// Clears both the shared flags and the static ones, so a later screen starts with both
		// pairs unset.
		appManager.collectRefreshed=false;
		collectRefreshed = false;
		appManager.collectEdited=false;
		collectEdited =false;
		super.onDestroy();
	}
	
	
}
