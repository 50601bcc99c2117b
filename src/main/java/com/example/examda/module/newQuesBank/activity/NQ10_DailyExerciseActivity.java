/*
 * Shows daily exercises for the last seven days in a ViewPager, with today on the last page and
 * two radio-button strips of dates and weekday names above it, plus a sliding indicator. onCreate
 * must call initDates, bindViews, setupPager and bindListeners in that order. The lists must exist
 * before the adapter and tabs are built, and the views must be found before setupPager sizes them.
 * The listeners are bound last, so the initial selection made in buildTabs does not reach them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NQ10_DailyExerciseActivity extends BaseFragmentActivity {

	private List dateList;
	RadioGroup dateGroup;
	private List weekdayList;
	RadioGroup weekdayGroup;
	ViewPager dayPager;
	/**
	 * Dates use the device's default locale, while weekday names are always Chinese full names.
	 */
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat weekdayFormat;
	boolean tabsReady;
	private LayoutInflater inflater;
	/**
	 * A quarter of the screen width, used by every tab and by the indicator, so four tabs fit
	 * across the screen.
	 */
	private int itemWidth;

	SyncHorizontalScrollView dateScrollView;
	ImageView indicatorImage;
	int selectedIndex;

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lay_dailypaper);
		this.showTitleBar(R.string.daily_exercises, Integer.valueOf(R.color.blue_nq_title),
				Integer.valueOf(R.color.white));
		this.showBackIcon(Integer.valueOf(R.drawable.yp_comm_ic_back_selector));
		this.setGestureEnabled(false);

		// 设置日期解析器
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		weekdayFormat = new SimpleDateFormat("EEEE", Locale.CHINA);

		this.initDates();
		this.bindViews();
		this.setupPager();
		this.bindListeners();
	}

	private void bindViews() {
		dateScrollView = (SyncHorizontalScrollView) findViewById(R.id.date_hscv);
		indicatorImage = (ImageView) findViewById(R.id.cursor);
		dayPager = (ViewPager) findViewById(R.id.daily_tasks_pager);
		dateGroup = (RadioGroup) findViewById(R.id.rg_nav_content);
		weekdayGroup = (RadioGroup) findViewById(R.id.reverce_rg_nav_content);
	}

	private void initDates() {
		dateList = new ArrayList();
		weekdayList = new ArrayList();
		// Counting i down from 6 to 0 lists the oldest day first and today last; i * 24 * 3600 *
		// 1000 is at most 518,400,000, which fits in an int.
		for (int i = 6; i >= 0; i--) {
			long current = Calendar.getInstance().getTimeInMillis()
					- (i * 24 * 3600 * 1000);
			Date date = new Date(current);
			String dateString = dateFormat.format(date);
			String weekdayString = weekdayFormat.format(date);
			dateList.add(dateString);
			// Today's weekday is replaced by the "today" string, while its date label still shows
			// the real date.
			if (i == 0) {
				weekdayList.add(getString(R.string.today));
			} else {
				weekdayList.add(weekdayString);
			}
		}
	}

	private void setupPager() {
		// 设置屏幕大小
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080-pixel-wide screen gives 270-pixel tabs.
		itemWidth = dm.widthPixels / 4;

		ViewGroup.LayoutParams imageParams = indicatorImage.getLayoutParams();
		imageParams.width = itemWidth;
		indicatorImage.setLayoutParams(imageParams);

		// 设置日期滚动
		RelativeLayout topContainer = (RelativeLayout) findViewById(R.id.top_layout);
		ImageView leftArrow = (ImageView) findViewById(R.id.scroll_left_iv);
		ImageView rightArrow = (ImageView) findViewById(R.id.scroll_right_iv);
		dateScrollView.setup(topContainer, leftArrow, rightArrow, this);

		// 设置适配器
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DatePagerAdapter adapter = new DatePagerAdapter(this,
				getSupportFragmentManager(), dateList);
		dayPager.setAdapter(adapter);
		// A limit of 6 keeps all seven day pages alive next to the current one.
		dayPager.setOffscreenPageLimit(6);

		buildTabs();
	}

	/**
	 * 创建日期与星期选项
	 */
	private void buildTabs() {

		// 添加对应的日期选项
		dateGroup.removeAllViews();
		tabsReady = true;

		for (int i = 0; i < dateList.size(); i++) {

			RadioButton button = (RadioButton) inflater.inflate(
					R.layout.yp_radio_button_text, null);
			// Button ids equal the list index 0 to 6 in both groups, which lets an id be mapped
			// straight to a page.
			button.setId(i);
			button.setText((CharSequence) dateList.get(i));
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth,
					ViewGroup.LayoutParams.MATCH_PARENT);
			button.setLayoutParams(params);
			dateGroup.addView(button);
		}

		// 添加对应的星期选项
		weekdayGroup.removeAllViews();
		for (int i = 0; i < weekdayList.size(); i++) {
			RadioButton button = (RadioButton) inflater.inflate(
					R.layout.ruking_radio_button_text, null);
			button.setId(i);
			button.setText((CharSequence) weekdayList.get(i));
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth,
					ViewGroup.LayoutParams.MATCH_PARENT);
			button.setLayoutParams(params);
			weekdayGroup.addView(button);
		}

		// With seven dates the indicator slides from 5 to 6 tab widths (1350 to 1620 px at 270 px
		// each), and setFillAfter keeps it under today's tab.
		TranslateAnimation anim = new TranslateAnimation(itemWidth
				* (dateList.size() - 2), itemWidth * (dateList.size() - 1),
				0.0f, 0.0f);
		anim.setInterpolator(new LinearInterpolator());
		anim.setDuration(100);
		anim.setFillAfter(true);
		indicatorImage.startAnimation(anim);
		RadioButton lastButton = (RadioButton) dateGroup
				.getChildAt(dateList.size() - 1);
		// These clicks check today's buttons before bindListeners attaches the change listeners,
		// so they do not fire them.
		lastButton.performClick();
		RadioButton reverceLastButton = (RadioButton) weekdayGroup
				.getChildAt(dateList.size() - 1);
		reverceLastButton.performClick();
		dayPager.setCurrentItem(dateList.size() - 1, true);
		// The two terms cancel, so this always scrolls the date strip to x = 0.
		dateScrollView.smoothScrollTo(itemWidth * (dateList.size() - 1)
				- itemWidth * (dateList.size() - 1), 0);
	}

	/***
	 * 绑定控件监听器
	 * */
	private void bindListeners() {
		// Kept in a local variable so the first scroll event can be sent to it directly below.
		PageChangeListener pageListener = new PageChangeListener(this);
		dayPager.setOnPageChangeListener(pageListener);
		dateGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		weekdayGroup.setOnCheckedChangeListener(new TabTextSizeListener(this));
		// support-v4 r7's ViewPager sends no onPageScrolled at its first layout (later ones do):
		// send it here, so that the date strip scrolls to today once laid out
		pageListener.onPageScrolled(dayPager.getCurrentItem(), 0.0f, 0);
	}

}
