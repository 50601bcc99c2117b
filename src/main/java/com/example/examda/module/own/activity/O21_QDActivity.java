/*
 * Sign-in calendar screen: a pager of three reusable CalendarCard pages shows months, a horizontal
 * list shows week days, and the month title and sign button open their own handlers. The pager
 * starts at index 498 with swiping disabled, and page changes go to DayPageChangeListener.
 * updateSlideDirection and animateCardSlide, given the new page index, record whether the index
 * went up or down and slide the card at that index. Data comes from loader task 1 through
 * refreshHandler. On destroy the static month, year and selected day in DateHelper are reset to 0.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.view.CalendarCard;
import com.example.examda.module.own.view.CalendarDateListener;
import com.example.examda.module.own.view.CalendarDayInfo;
import com.example.examda.module.own.view.DatePickerPopup;
import com.example.examda.module.own.view.CalendarPagerAdapter;
import com.example.examda.module.own.view.DateHelper;
import com.example.examda.module.own.view.HorizontalListView;
import com.example.examda.module.own.view.IndexViewPager;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 利用pagerview 实现日历效果
 */
public class O21_QDActivity extends BaseActivity implements CalendarDateListener {

	
	private HorizontalListView horizontalDateList; //星期
	List signedDays;
	/**
	 * dayList holds the seven indices 0 to 6 that feed the week-day strip.
	 */
	List dayList;
	LayoutInflater inflater;
	DateHelper dateHelper;
	DatePickerPopup calendarInfo;	// 日历
	LoadingDialog loadingDialog;
	View headerView;
	
	// UI
	private TextView titleText;
	TextView signDaysText, pointsText;	// 连续签到信息
	AnimationButton signButton; // 签到按钮
	SignDaysAdapter dateSelectListener; // 签到日期(x日)
	
	// 日历
	int screenWidth;
	int seriesDays; // 连续签到天数 (serieslogNum), apart from the screen width that sizes the calendar
	
	int lastPosition;
	int todayIndex;
	int currentMonthIndex;
	int tempIndex;
	// 日历对应属性
	int year, month, currentDay;
	
	// PagerView
	CalendarPagerAdapter pagerAdapter;
	private IndexViewPager calendarPager;
	private static final int THERESHOLD_NUMBER = 498;
	/**
	 * currentPage starts at the pager's start index so the first change is compared against the
	 * right value.
	 */
	int currentPage = THERESHOLD_NUMBER;
	/**
	 * Reset to NO_SILDE after each animation, so a recorded change slides a card at most once.
	 */
	private SlideDirection slideDirection = SlideDirection.NO_SILDE;
	CalendarCard[] cardArray;

	List eventList;
	boolean isSigned;
	
	RequestCallback refreshHandler = new CalendarSignListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.m10_calendar_main);
		
		showTitleById(R.string.mp_qd_2, 2131296319, 2131296318);
		showBackIcon(R.drawable.common_back);
		inflater = activity.getLayoutInflater();
		dateHelper = new DateHelper();
		
		initViews();
	}

	private void initViews() {
		WindowManager manager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		eventList = new ArrayList();
		screenWidth = manager.getDefaultDisplay().getWidth();
		dayList = new ArrayList();
		signedDays = new ArrayList();
		headerView = inflater.inflate(R.layout.m2_1_section_1, null);
		for (int i = 0; i < 7; i++) {
			dayList.add(i);
		}

		// section1
		horizontalDateList = (HorizontalListView)findViewById(R.id.quickscroll);
		dateSelectListener = new SignDaysAdapter(this);
		horizontalDateList.setDateAdapter(dateSelectListener);
		signButton = (AnimationButton)findViewById(R.id.signButton);
		int radius = getResources().getDimensionPixelSize(R.dimen.sign_arc);
		signButton.setRectAdius(radius / 2);
		calendarPager = (IndexViewPager)findViewById(R.id.pager);
		titleText = (TextView)findViewById(R.id.title);
		pointsText = (TextView)findViewById(R.id.point_count);
		signDaysText = (TextView)findViewById(R.id.sign_days);

		// Sizes the pager for square day cells, one seventh of the screen width per row times the
		// month's maximum weeks; e.g. 1080 px wide with 5 weeks gives 154 * 5 = 770 px.
		int mDateWidth = screenWidth / 7;
		int weekCount = dateHelper.getMaxWeekOfMonth();
		int height = mDateWidth * weekCount;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
		calendarPager.setLayoutParams(layoutParams);

		
		// animateCardSlide picks a card by page index modulo the array length, so three cards
		// serve every page index.
		CalendarCard[] cardArray = new CalendarCard[3];
		for(int i = 0; i < cardArray.length; i++){
			cardArray[i] = new CalendarCard(this, this);
		}

		pagerAdapter = new CalendarPagerAdapter(cardArray);
		
		setupPager();

		// listeners
		titleText.setOnClickListener(new ShowSignPopupClick(O21_QDActivity.this));
		signButton.setOnClickListener(new IntegralRaffleClickListener(this));
		
		// 初始化
		loader.startTask(1, refreshHandler);
	}

	private void setupPager() {
		calendarPager.setAdapter(pagerAdapter);
		// Matches currentPage's initial value; swiping is disabled, so paging happens only through
		// code.
		calendarPager.setCurrentItem(THERESHOLD_NUMBER);
		calendarPager.setScrollEnabled(false);
		
		calendarPager.setOnPageChangeListener(new DayPageChangeListener(this));
	}
	
	// CalendarDateListener
	@Override
	public void onClickDate(CalendarDayInfo mDate) {}

	@Override
	public void onChangeDate(CalendarDayInfo mDate) {
		// Titles the pager with the date's month number followed by the month character, e.g.
		// month 3 shows 3月.
		titleText.setText(String.valueOf(mDate.month) + "月");
	}

    /**
     * An equal index keeps the previous direction but still stores the index; e.g. moving from 498
     * to 499 records RIGHT.
     */
    void updateSlideDirection(int i) {
		if (i > currentPage) {
			slideDirection = SlideDirection.RIGHT;
		} else if (i < currentPage) {
			slideDirection = SlideDirection.LEFT;
		}
		currentPage = i;
	}

	/**
	 * Uses index i modulo the card count, so with three cards page 499 maps to card 1; with no
	 * recorded direction nothing slides.
	 */
	void animateCardSlide(int i) {
		cardArray = (CalendarCard[]) pagerAdapter.getCards();
		if (slideDirection == SlideDirection.RIGHT) {
			cardArray[i % cardArray.length].slideRight();
		} else if (slideDirection == SlideDirection.LEFT) {
			cardArray[i % cardArray.length].slideLeft();
		}
		slideDirection = SlideDirection.NO_SILDE;
	}
	
	/**
	 * Recomputes the pager height for the year and month fields; Calendar.set treats month as
	 * zero-based, and the row count is that month's number of weeks, e.g. 6 weeks on a 720 px
	 * screen gives 102 * 6 = 612 px.
	 */
	final void resizeCalendarPager() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, 1);
		int lines = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
		int height = (screenWidth / 7) * lines;
		// -1 is the match-parent width, the same as used in initViews.
		calendarPager.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
	}

	// 构建前景span
	public SpannableStringBuilder buildHighlightText(String message, int length) {
		SpannableStringBuilder text = new SpannableStringBuilder(message);
		// Styles length characters starting at offset 6, so message must be at least length + 6
		// long; e.g. length 2 styles offsets 6 and 7.
		text.setSpan(new TextAppearanceSpan(this, R.style.title_3), 6, length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return text;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// These static fields outlive the activity, so they are cleared here for the next visit.
		DateHelper.month = 0;
		DateHelper.year = 0;
		DateHelper.selectedDay = 0;
	}
}
