/*
 * Builds the question-bank home screen. onCreate finds the views, wires a listener for each
 * practice entry and posts the first banner-timer message, then calls refreshViews. refreshViews
 * resets the top-bar buttons, updates the VIP and mode icons from the user type, and calls
 * loadData, which sends the bank request only while needsLoad is set. onResume compares the title
 * with the current course's exam name and reruns refreshViews when they differ. loadBanners builds
 * the banner image views, the pager adapter and the page dots, and setupOverlays places the guide
 * icons around the banner when the guide preference is on.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Advertisement;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.util.ScreenMetrics;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NQ01_NewQuestionDbActivity extends BaseActivity {
	
	
	/**
	 * Shows icon_vipyes for user type 1 and icon_vip for any other type; set in updateUserState.
	 */
	private ImageView vipIcon;
	private ImageView modeIcon;
	@SuppressWarnings("rawtypes")
	List<Advertisement> bannerItems;
	private ImageView iconTopLeft;
	private ImageView iconLeft;
	private ImageView iconRight;
	private ImageView iconBottom;
	RelativeLayout overlayRight;
	RelativeLayout overlayLeft;
	ViewPager bannerPager;
	/**
	 * Two rows of banner image views, each row holding one view per item in bannerItems, filled by
	 * loadBanners.
	 */
	View[][] bannerViews;
	BannerPagerAdapter pagerAdapter;
	ImageView[] indicators;
	/**
	 * Index of the indicator dot drawn disabled; setupIndicators resets it to 0 each time the dots
	 * are rebuilt.
	 */
	int currentIndex;
	int userType;
	private TextView tipText;
	ImageView badgeView;
	boolean firstShow = true;
	/**
	 * Cleared by loadData when it sends the bank request and set again by onResume only when
	 * title_text differs from the new exam name, so the request is not repeated on every resume.
	 */
	boolean needsLoad = true;
	/** The banner turns by itself while its pager is idle. */
	boolean autoPlay = true;
	boolean pageIdle = true;
	boolean loaded;
	/** Mode 1 disables the chapter exercise entry. */
	int mode;
	/**
	 * Created with the activity, before onCreate runs; initViews posts message 1 to it 5000 ms
	 * later to drive the banner.
	 */
	final Handler scrollHandler = new BannerScrollHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_q_main);
		// initViews must run first, because updateUserState and loadData use vipIcon, modeIcon,
		// tipText, badgeView and bannerPager, which are found there.
		initViews();
		refreshViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The course's exam name is fetched again on each resume, so a course switch made on
		// another screen is picked up here.
		String username = ((TextView) findViewById(R.id.top_bar_title)).getText().toString().trim();
		if (!username.equals(appManager.getCurrentCourse(activity).getExamName())) {
			// On a mismatch both guide overlays are hidden and refreshViews runs again, whether or
			// not the title itself changed.
			overlayLeft.setVisibility(View.GONE);
			overlayRight.setVisibility(View.GONE);
			String title = appManager.getCurrentCourse(activity).getExamName();
			// The exam name is shown in title_text (top_bar_title stays empty): only a real change
			// retitles and reloads.
			if (title != null && !title.equals(((TextView) findViewById(R.id.title_text)).getText().toString().trim())) {
				showTitle(title, Integer.valueOf(R.color.white), Integer.valueOf(2131296320));
				needsLoad = true;
			}
			refreshViews();
		}
	}

	/**
	 * Runs from onCreate and from every onResume that sees a mismatch, so each call can start a
	 * new badge-visibility request for user types 1 and 2.
	 */
	final void refreshViews() {
		this.setupBackButton(new BackClickListener(this));
		this.setRightIconButton(new MyQuesClickListener(this), R.drawable.ic_favorite);
		updateUserState();
		this.loadData(true);
	}

	private void updateUserState() {
		userType = appManager.getUserInfo(activity).getUserType();
		if (userType != 1) {
			vipIcon.setImageResource(R.drawable.icon_vip);
		} else {
			vipIcon.setImageResource(R.drawable.icon_vipyes);
		}
		// User types 1 and 2 get the practice icon, tip colour #fc5b53 and a type-2 request
		// answered through VisibilityTaskCallback; any other type gets the learn icon, tip colour
		// #8a8a8a and a hidden badge.
		if (userType == 1 || userType == 2) {
			modeIcon.setImageResource(R.drawable.icon_practice);
			tipText.setTextColor(Color.parseColor("#fc5b53"));
			new NetworkRequest().execute(2, new VisibilityTaskCallback(this));
		} else {
			modeIcon.setImageResource(R.drawable.icon_learn);
			tipText.setTextColor(Color.parseColor("#8a8a8a"));
			badgeView.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("rawtypes")
	private void initViews() {
		// Created empty so that loadData and loadBanners can read its size before any banner data
		// arrives.
		bannerItems = new ArrayList();
		ImageButton backButton = (ImageButton) findViewById(R.id.top_bar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		// An extras value of 1 for "type" turns the top-left button into a back arrow with doubled
		// left padding, handled by BackClickListener; otherwise it shows the new-bank icon with
		// even padding and no click action.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("type", 0) == 1) {
			int padding = (int) getResources().getDimension(R.dimen.quesact_backicon_paddingLleft);
			backButton.setPadding(padding * 2, padding, 0, padding);
			backButton.setImageResource(R.drawable.back_btn_icon);
			backButton.setOnClickListener(new BackClickListener(this));
		} else {
			int padding = (int) getResources().getDimension(R.dimen.new_quesbank_titleicon_padding);
			backButton.setPadding(padding, padding, padding, padding);
			backButton.setImageResource(R.drawable.new_quesbank_icon_new);
			backButton.setOnClickListener(null);
		}
		ImageButton rightButton = (ImageButton) findViewById(R.id.top_bar_right_btn);
		int rightPadding = (int) getResources().getDimension(R.dimen.top_bar_right_btn_padding);
		rightButton.setPadding(rightPadding, rightPadding, rightPadding, rightPadding);
		String title = appManager.getCurrentCourse(activity).getExamName();
		if (title != null) {
			showTitle(title, Integer.valueOf(R.color.white), Integer.valueOf(2131296320));
		}
		bannerPager = ((ViewPager) findViewById(R.id.banner_pager));
		// The first banner tick is due five seconds after the views are set up.
		scrollHandler.sendEmptyMessageDelayed(1, 5000L);
		overlayLeft = (RelativeLayout) findViewById(R.id.left_overlay);
		overlayRight = (RelativeLayout) findViewById(R.id.right_overlay);
		iconTopLeft = (ImageView) findViewById(R.id.icon_practice_mode);
		iconLeft = (ImageView) findViewById(R.id.icon_lecture_banner);
		iconRight = (ImageView) findViewById(R.id.icon_lecture_mode);
		iconBottom = (ImageView) findViewById(R.id.icon_weekly_task);
		modeIcon = (ImageView) findViewById(R.id.practice_mode_icon);
		vipIcon = (ImageView) findViewById(R.id.item_vip_state);
		badgeView = (ImageView) findViewById(R.id.bar_number);
		tipText = (TextView) findViewById(R.id.tip_text);
		int screenWidth = new ScreenMetrics().getScreenWidth(activity);
		// Banner height is a quarter of the screen width
		bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (1.0 * (screenWidth / 4.0))));
		// The pager starts hidden; setupOverlays checks isShown to decide whether to add the
		// banner height to the icon offsets.
		bannerPager.setVisibility(View.GONE);
		// Each grid item and each side entry gets its own listener object that holds this
		// activity.
		findViewById(R.id.aty_q_rl_item1).setOnClickListener(new ChapterExerciseClickListener(this));
		findViewById(R.id.aty_q_rl_item2).setOnClickListener(new DailyExerciseClickListener(this));
		findViewById(R.id.aty_q_rl_item3).setOnClickListener(new MockExamClickListener(this));
		findViewById(R.id.aty_q_rl_item4).setOnClickListener(new MockExamPracticeClickListener(this));
		findViewById(R.id.aty_q_rl_item5).setOnClickListener(new ErrorProneClickListener(this));
		findViewById(R.id.aty_q_rl_item6).setOnClickListener(new OfflineSubjectClickListener(this));
		findViewById(R.id.aty_q_rl_item7).setOnClickListener(new LoginOrPaperClickListener(this));
		findViewById(R.id.aty_q_rl_item8).setOnClickListener(new RankingClickListener(this));
		findViewById(R.id.item_practice_mode).setOnClickListener(new RecordOpenClickListener(this));
		findViewById(2131362648).setOnClickListener(new ErrorButtonListener(this));
		findViewById(2131362649).setOnClickListener(new CollectEntryClickListener(this));
		findViewById(R.id.dismiss_hint).setOnClickListener(new DismissHintClickListener(this));
		findViewById(R.id.practice_mode_text).setOnClickListener(new SpecialisedEntryListener(this));
		findViewById(2131362642).setOnClickListener(new VipLinkClickListener(this));
		findViewById(R.id.aty_q_rl_item_battle).setOnClickListener(new LoginOrBattleClickListener(this));
	}

	/**
	 * Runs only when the guide preference is enabled. On a 1080-pixel-wide screen the banner
	 * height is 270, so with the banner shown, each of the first three offsets is its dimension
	 * plus 270. topOffset4 is that same quarter width whether or not the banner is shown.
	 */
	final void setupOverlays() {
		if (AppPreferences.getInstance(activity).isDaohangEnabled()) {
			int screenWidth = new ScreenMetrics().getScreenWidth(activity);
			int topOffset1;
			int topOffset2;
			int topOffset3;
			int topOffset4;
			// When the banner is visible, the overlay icons move down by its height
			if (bannerPager.isShown()) {
				topOffset1 = getResources().getDimensionPixelOffset(R.dimen.quesbank_overlay_icon_topmargin_without_banner) + (int) (screenWidth / 4.0 * 1.0);
				topOffset2 = getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_banner_topmargin) + (int) (screenWidth / 4.0 * 1.0);
				topOffset3 = getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturemode_without_banner) + (int) (screenWidth / 4.0 * 1.0);
			} else {
				topOffset1 = getResources().getDimensionPixelOffset(R.dimen.quesbank_overlay_icon_topmargin_without_banner);
				topOffset2 = getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_banner_topmargin);
				topOffset3 = getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturemode_without_banner);
			}
			topOffset4 = (int) (screenWidth / 4.0 * 1.0);
			// Side margin for iconLeft and iconRight, from the quarter-width banner height: with
			// 270 and a question_bank_height of 100 it is (270 - 100) / 2 = 85. iconRight is
			// placed at screenWidth minus this margin minus its own width, mirroring iconLeft.
			int marginHeight = (topOffset4 - getResources().getDimensionPixelOffset(R.dimen.question_bank_height)) / 2;
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_practice_mode_width), getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_practice_mode_height));
			params1.setMargins(getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_practice_mode_leftmargin), topOffset1, 0, 0);
			iconTopLeft.setLayoutParams(params1);
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturebanner_width), getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturebanner_height));
			params2.setMargins(marginHeight, topOffset2, 0, 0);
			iconLeft.setLayoutParams(params2);
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturemode_width), getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturemode_height));
			params3.setMargins(screenWidth - marginHeight - getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_lecturemode_width), topOffset2, 0, 0);
			iconRight.setLayoutParams(params3);
			RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_width), getResources().getDimensionPixelOffset(R.dimen.quesbank_icon_height));
			params4.setMargins(0, topOffset3, 0, 0);
			iconBottom.setLayoutParams(params4);
			// Only the left overlay is made visible here. Both overlays get touch listeners; the
			// left button toggles views and the right button reuses the hint-dismiss listener.
			overlayLeft.setVisibility(View.VISIBLE);
			overlayLeft.setOnTouchListener(new ConsumeTouchListener(this));
			overlayRight.setOnTouchListener(new SecondConsumeTouchListener(this));
			findViewById(R.id.left_overlay_button).setOnClickListener(new ToggleViewsClickListener(this));
			findViewById(R.id.right_overlay_button).setOnClickListener(new DismissHintClickListener(this));
		}
	}

	/**
	 * Builds one clickable dot per adapter page, tagged with its index, after removing the old
	 * dots so that repeated banner loads do not stack them. A single page hides its only dot. Dot
	 * 0 ends disabled and all others enabled.
	 */
	private void setupIndicators() {
		indicators = new ImageView[pagerAdapter.getPageCount()];
		LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		indicatorLayout.removeAllViews();
		for (int index = 0; index < pagerAdapter.getPageCount(); index++) {
			ImageView indicatorImage = new ImageView(activity);
			indicatorImage.setImageResource(R.drawable.round_indicator_white_xml);
			indicatorImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			indicatorImage.setLayoutParams(new LinearLayout.LayoutParams(-2, getResources().getDimensionPixelOffset(R.dimen.new_quesbank_indicator_width)));
			indicatorImage.setClickable(true);
			indicatorImage.setPadding(getResources().getDimensionPixelOffset(R.dimen.quesbank_indicator_padding_hor), 0, getResources().getDimensionPixelOffset(R.dimen.quesbank_indicator_padding_hor), 0);
			if (pagerAdapter.getPageCount() == 1) {
				indicatorImage.setVisibility(View.GONE);
			}
			indicatorLayout.addView(indicatorImage);
			indicators[index] = indicatorImage;
			indicators[index].setEnabled(true);
			indicators[index].setTag(Integer.valueOf(index));
		}
		currentIndex = 0;
		indicators[currentIndex].setEnabled(false);
	}

	private void loadData(boolean showLoading) {
		// The question bank request runs once per activity instance and again after the exam
		// changes; later calls only invalidate the pager.
		if (needsLoad) {
			needsLoad = false;
			new NetworkRequest().execute(1, new QuestionDbHandler(this));
		} else {
			bannerItems.size();
		}
		// The pager is invalidated on every call, whether or not a request was sent.
		bannerPager.invalidate();
	}

	/**
	 * Each advertisement gets two separate image views, one per row, so 3 items give 6 views.
	 * Every view loads its image through the SD-card cache with the default banner placeholder and
	 * opens its item through JsonActionClickListener.
	 */
	@SuppressWarnings("rawtypes")
	final void loadBanners() {
		bannerViews = new View[2][];
		bannerViews[0] = new View[bannerItems.size()];
		bannerViews[1] = new View[bannerItems.size()];
		LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, -1);
		for (int row = 0; row < bannerViews.length; row++) {
			for (int column = 0; column < bannerViews[row].length; column++) {
				Advertisement banner = (Advertisement) bannerItems.get(column);
				ImageView imageView = new ImageView(activity);
				imageView.setLayoutParams(bannerParams);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.getImageLoader().loadImageCache2SD(banner.getImageUrl(), banner.getImageName(), "/.233/233/COURSE", imageView, 8421505, Integer.valueOf(R.drawable.img_list_banner_default));
				imageView.setOnClickListener(new JsonActionClickListener(this, banner));
				bannerViews[row][column] = imageView;
			}
		}
		// The adapter is created only after bannerViews is filled; if getPageCount returns 3, the
		// pager starts at item 30000.
		pagerAdapter = new BannerPagerAdapter(this);
		bannerPager.setAdapter(pagerAdapter);
		// Start far into the page range so the banner can be swiped in both directions
		bannerPager.setCurrentItem(pagerAdapter.getPageCount() * 10000);
		// This must follow setAdapter, since it sizes the dot array from the adapter's page count
		// and resets currentIndex to 0.
		setupIndicators();
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}
}
