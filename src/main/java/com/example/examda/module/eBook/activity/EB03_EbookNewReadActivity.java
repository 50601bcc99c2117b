/*
 * Reading screen for one e-book. onCreate applies one of three reading themes from the stored
 * mode, then initData binds the menu views and decides which catalog entry to open. It then starts
 * loader request 1, whose callback is eventListener. Each catalog entry gets one FrameLayout page
 * in pageViews, shown by a ViewPager. goToPage takes a 1-based page number and loadPage a 0-based
 * pager index. The top and bottom menus share the menuSettings visibility value, which
 * setSettingsBarVisibility toggles. onResume reloads with request 4 when appManager holds a
 * pending catalog id, and onBackPressed stores the catalog id last shown.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.model.Chapter;
import com.example.examda.module.eBook.popup.ActionPopup;
import com.example.examda.util.DisplayUtils;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.ObservableScrollView;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class EB03_EbookNewReadActivity extends BaseActivityGroup{
	private ViewPager mPager;
	String catelogId,eBookId;
	/**
	 * When 0 and a user profile exists, initData restores the last-read catalog id and
	 * onBackPressed saves it; any other value uses the catalog id passed in the intent.
	 */
	int isFree;
	float textSize1,textSize2,textSize3,textSize4;
	float mediumTextSize, smallTextSize;
	private ActionPopup popupWindow;
	private Handler mHandler;
	/**
	 * Reading mode from appManager.getRefreshInterval: 2 selects the night style, 1 sepia, and any
	 * other value day; initListeners checks the matching radio button.
	 */
	protected int mCurMode = 0;
	/**
	 * System brightness value on the 0–255 scale; setBrightness never stores less than 1.
	 */
	protected int mScreenBrightness;
	private RelativeLayout mTopView;
	View viewline2;
	LinearLayout mSettingsPanel,mSettingsLayout;
	SeekBar seekBar,mSeekBrightness;
	Button mBtnZoomIn,mBtnZoomOut;
	ImageView bookmarkIcon;
	private TextView mSettingsTop,mSettingsMid,mSettingsBot;
	private RadioButton rbDay,rbSepia,rbNight;
	RelativeLayout topMenuLayout,bottomMenuLayout;
	private RadioGroup rgrTool;
	Button mbtnTool,btnBookmark;
	//底部
	LinearLayout bottomLayout;

	/**
	 * Both values are filled from theme attributes in initData: updateBtnStar shows
	 * bookmarkColor's drawable for a favorite chapter and txtColor's drawable otherwise.
	 */
	TypedValue txtColor,bookmarkColor;
	
	
	/**
	 * One FrameLayout per catalog entry; catalog index n (1-based) lives at list index n − 1.
	 */
	ArrayList<ViewGroup> pageViews;
	@SuppressWarnings("rawtypes")
	List items = new ArrayList<>();
	LoadingDialog dialog;
	Chapter currentChapter;
	String lastCatalogId,lastBookId;
	int lastPosition;
	
	
	protected int themeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mCurMode = appManager.getRefreshInterval(activity);
		// setTheme has to run before setContentView so the layout is inflated with this style's
		// attributes; initData's resolveAttribute calls also read the bookmark drawables from it.
		if (mCurMode == 2){
			themeId = 2131362837;
			setTheme(R.style.ReadNightTheme);
		}else if (mCurMode == 1){
			themeId = 2131362836;
			setTheme(R.style.ReadSepiaTheme);
		} else {
			themeId = 2131362834;
			setTheme(R.style.ReadDayTheme);
		}

		setContentView(R.layout.activity_group_activity);
		initData();
	}
	/**
	 * Runs after setContentView because bindViews and the guide lookups call findViewById on the
	 * inflated layout.
	 */
	private void initData(){
		bindViews(false);
		eBookId = getIntent().getStringExtra("eBookId");
		isFree= getIntent().getIntExtra("isFree", 0);
		// For a free book, or with no signed-in profile, the catalog id comes straight from the
		// intent extra.
		if(isFree==0 && !appManager.isUserProfileEmpty(activity)){
			catelogId = BookCacheManager.getInstance(activity).getLastCatalogId(appManager.getUserProfile(activity).getUserId(), eBookId);//通过用户 id  和电子书id 查询用户上次阅读的目录id
		}else{
			catelogId = getIntent().getStringExtra("catelogId");
		}
		
		textSize1 = getResources().getDimension(R.dimen.twenty_twoSp);
		textSize2 = getResources().getDimension(R.dimen.eighteenSp);
		textSize3 = getResources().getDimension(R.dimen.nineteenSp);
		textSize4 = getResources().getDimension(R.dimen.twentySp);
		// 字号调整的上限是初始字号, 每次调整一号(19sp - 18sp)
		mediumTextSize = textSize1;
		smallTextSize = textSize3 - textSize2;
		
		txtColor = new TypedValue();
		// With resolveRefs true, resourceId receives the drawable the current theme assigns to the
		// attribute, so the bookmark icons match the day, sepia or night style.
		getTheme().resolveAttribute(R.attr.eBook_img_bookmark, txtColor, true);
		bookmarkColor = new TypedValue();
		getTheme().resolveAttribute(R.attr.eBook_img_bookmark_off, bookmarkColor, true);
		// With isMenu set to 1, this activity is recorded as appManager.topActivity and the
		// directory screen opens at once, selected by the rbtn_eb06_dir id and given the book's
		// title, description and share fields.
		if(getIntent().getIntExtra("isMenu", 0) == 1){
			appManager.topActivity = activity;
			startActivity(new Intent(activity,EB06_DirMarGroupActivity.class)
					.putExtra("eBookId", eBookId)
					.putExtra("isFree", isFree)
					.putExtra("typeId", R.id.rbtn_eb06_dir)
					.putExtra("title", getIntent().getStringExtra("title"))
					.putExtra("description", getIntent().getStringExtra("description"))
					.putExtra("fenxangID",getIntent().getStringExtra("fenxangID"))//电子书分享使用字段
					.putExtra("imageUrl", getIntent().getStringExtra("imageUrl")));//电子书分享使用字段
		}
		// When BookCacheManager says the guide is due, the left overlay is shown; its touch
		// listener gets both overlays, and the right overlay gets its own listener.
		if(BookCacheManager.getInstance(activity).shouldShowGuide()){
			final LinearLayout left_layout = (LinearLayout) findViewById(R.id.left_layout);
			final LinearLayout right_layout = (LinearLayout) findViewById(R.id.right_layout);
			left_layout.setVisibility(View.VISIBLE);	
			left_layout.setOnTouchListener(new LayoutTouchListener(this,left_layout,right_layout));

			right_layout.setOnTouchListener(new ReadOptionTouchListener(this, right_layout));
		}

		// eventListener is a field initializer, so it already exists here even though it is
		// declared further down; field initializers run before onCreate.
		loader.load(1, eventListener);
	}

	// accessors used by the listener classes of this package
	static void access$5900(EB03_EbookNewReadActivity activity, boolean isMenu) {
		activity.bindViews(isMenu);
	}

	/**
	 * Looks up every menu and settings view, then attaches the listeners; isMenu true also opens
	 * the settings bars at once instead of leaving them hidden.
	 */
	void bindViews(boolean isMenu) {

		mTopView = (RelativeLayout) findViewById(R.id.top_box);
		mSettingsPanel = (LinearLayout) findViewById(R.id.contentview_settings_panel);
		mSettingsLayout = (LinearLayout) findViewById(R.id.settings_panel);

		seekBar = (SeekBar) findViewById(R.id.contentview_seekbar_scroll);
		mSeekBrightness = (SeekBar) findViewById(R.id.settings_seek_brightness);
		mBtnZoomIn = (Button) findViewById(R.id.contentview_button_zoom_in);
		mBtnZoomOut = (Button) findViewById(R.id.contentview_button_zoom_out);

		bookmarkIcon = (ImageView) findViewById(R.id.contentview_imagebutton_star);
		rbDay= (RadioButton) findViewById(R.id.rbtnDay);
		rbSepia= (RadioButton) findViewById(R.id.rbtnSepia);
		rbNight= (RadioButton) findViewById(R.id.rbtnNight);
		
		mSettingsTop = (TextView) findViewById(R.id.settings_top);
		mSettingsMid = (TextView) findViewById(R.id.settings_mid);
		mSettingsBot = (TextView) findViewById(R.id.settings_bot);

		topMenuLayout = (RelativeLayout) findViewById(R.id.top_menu_layout);
		bottomMenuLayout = (RelativeLayout) findViewById(R.id.bottom_menu_layout);
		viewline2 = findViewById(R.id.contentview_settings_line);
		bottomLayout = (LinearLayout) findViewById(R.id.contentview_bottom_layout);
		rgrTool = (RadioGroup) findViewById(R.id.rgrTool);
		mbtnTool = (Button) findViewById(R.id.btnTool);
		btnBookmark = (Button) findViewById(R.id.btnBookmark);
		if(!isMenu){
			initListeners(false);
		}else{
			initListeners(true);
		}
		
	}
	/**
	 * Current visibility constant for the top and bottom menus; 8 is View.GONE, so the menus start
	 * hidden and setSettingsBarVisibility flips between GONE and VISIBLE.
	 */
	int menuSettings = 8;
	private void initListeners(boolean isMenu) {
		mTopView.setOnClickListener(mMenuClickListener);
		mBtnZoomOut.setOnClickListener(mMenuClickListener);
		mBtnZoomIn.setOnClickListener(mMenuClickListener);
		bookmarkIcon.setOnClickListener(mMenuClickListener);

		rbDay.setOnClickListener(mMenuClickListener);
		rbSepia.setOnClickListener(mMenuClickListener);
		rbNight.setOnClickListener(mMenuClickListener);
		
		btnBookmark.setOnClickListener(mMenuClickListener);
		mbtnTool.setOnClickListener(mMenuClickListener);
		mSettingsTop.setOnClickListener(mMenuClickListener);
		mSettingsMid.setOnClickListener(mMenuClickListener);
		mSettingsBot.setOnClickListener(mMenuClickListener);
		topMenuLayout.setOnClickListener(mMenuClickListener);
		// menuSettings is not updated on this path, so it stays GONE even though the bars are
		// visible; the next setSettingsBarVisibility call therefore sets VISIBLE.
		if(isMenu){
			topMenuLayout.setVisibility(View.VISIBLE);
			mSettingsLayout.setVisibility(View.VISIBLE);
			mSettingsPanel.setVisibility(View.GONE);
			seekBar.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
			bottomMenuLayout.setVisibility(View.VISIBLE);
		}else{
			bottomMenuLayout.setVisibility(menuSettings);
		}

		// getBrightness also switches the system brightness mode from automatic to manual, so the
		// value set here is the one the screen uses.
		mScreenBrightness = getBrightness();
		
		// A maximum of 255 matches the system brightness scale, so seek bar progress is used
		// unchanged as the brightness value.
		mSeekBrightness.setMax(255);
		mSeekBrightness.setProgress(mScreenBrightness);
		// The listener is attached after setProgress, so setting the initial value does not write
		// the system setting back.
		mSeekBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				setBrightness(progress);
			}
		});
		if(mCurMode==0){
			rbDay.setChecked(true);
		}else if(mCurMode == 1){
			rbSepia.setChecked(true);
		}else{
			rbNight.setChecked(true);
		}
		
		rgrTool.setOnCheckedChangeListener(new ReadModeChangeListener(this));
		seekBar.setOnSeekBarChangeListener(new ScrollProgressListener2(this));
	}
	
	
	
	/**
	 * Builds the pager only once. The page count comes from currentChapter.getCatalogCount(), or 1
	 * without a chapter, and chapters gets an empty Chapter in every slot except the current one.
	 * Example: count 5 and catalog index 3 gives five pages, chapters[2] = currentChapter, and
	 * goToPage(3) shows pager item 2. Later calls skip the build and only move to the page.
	 */
	final void initPageViews() {
		int chapterCount = 1, chapterId = 0;
		if(currentChapter != null){
			chapterCount = currentChapter.getCatalogCount();
			chapterId = currentChapter.getCatalogIndex();
		}
		if (pageViews == null || pageViews.size() <= 0) {
			pageViews = new ArrayList<ViewGroup>();
			mPager = (ViewPager) findViewById(R.id.reader_pager);
			for (int i = 0; i < chapterCount; i ++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
				ViewGroup aPageView = new FrameLayout(activity);
				aPageView.setLayoutParams(params);
				pageViews.add(aPageView);
				if((chapterId - 1 == i)){
					chapters.add(i,currentChapter);
				}else{
					chapters.add(i,new Chapter());
				}
			}
			mPager.setAdapter(new EB03PagerAdapter(this));
			mPager.clearAnimation();
			mPager.setOnPageChangeListener(new PageChangeListener(this));
		}
		// chapterId stays 0 without a current chapter, and goToPage ignores page 0.
		goToPage(chapterId);
	}

	static void access$6100(EB03_EbookNewReadActivity activity, int page) {
		activity.goToPage(page);
	}

	/**
	 * page is 1-based. Values of 0 or less, values above the page count, and calls before the
	 * pager exists are ignored. page equal to pageViews.size() shows the last item.
	 */
	void goToPage(int page) {
		if (page > 0) {
			if (mPager == null || pageViews == null || page > pageViews.size())
				return;
			mPager.setCurrentItem(page - 1);
			loadPage(page - 1);
		}
	}
	
	
	List<Chapter> chapters = new ArrayList<Chapter>();
	int pageIndex = 0;
	/** 已加载过的目录id, 防止重复请求 */
	List<String> cachedItems = new ArrayList<String>();
	/** 下一章和上一章的目录id, 翻页时加载 */
	String shareId, shareImageUrl;
	/** 最近一次滚动的距离, 大于0为向下 */
	int pendingPage;
	/** 翻页中 */
	boolean loading;

	final void setLoading(boolean loading) {
		this.loading = loading;
	}

	static void access$6200(EB03_EbookNewReadActivity activity, int index) {
		activity.loadPage(index);
	}

	/**
	 * index is the 0-based pager position. The page is emptied first so repeated loads do not
	 * stack views. Content always comes from the currentChapter field, not from chapters.get(index).
	 */
	void loadPage(int index) {
		ViewGroup aPage;
		aPage = pageViews.get(index);
		aPage.removeAllViews();
		try{
			if(currentChapter != null){
				// catelogId follows the chapter actually displayed, so onBackPressed saves the
				// chapter last shown.
				catelogId = currentChapter.getCatalogId();
				View contentView = View.inflate(activity, R.layout.new_reader_content_layout, null);
				TextView contentTextView = (TextView) contentView.findViewById(R.id.reader_content_1);
				final ObservableScrollView scrollView = (ObservableScrollView) contentView.findViewById(R.id.reader_scroll_view);
				TextView title = (TextView) contentView.findViewById(R.id.reader_title);
				title.setText(currentChapter.getTitle());
				// Taps on the text and on the bottom strip go to different listeners, both given
				// the same scroll view.
				contentTextView.setOnClickListener(new ScrollViewClickListener(this, scrollView));
				contentView.findViewById(R.id.bottomLayout).setOnClickListener(new ScrollToggleClickListener(this,scrollView));
				// LinkMovementMethod makes links in the rendered HTML clickable and lets them
				// receive touch.
				contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
				typesetText(contentTextView,currentChapter.getContent());
				
				final View layoutContent = contentView.findViewById(R.id.layout_content);
				//监听TextView是否显示完毕 用于统计阅读时间
				ViewTreeObserver vto = contentTextView.getViewTreeObserver();
				vto.addOnGlobalLayoutListener(new ScrollLayoutListener(this, scrollView, contentTextView, layoutContent));
				scrollView.setScrollListener(new ScrollProgressListener(this, scrollView));
				scrollView.setOnTouchListener(new ScrollTouchListener(this));
				updateTextSize();
				updateBtnStar(currentChapter);
				bookmarkIcon.setVisibility(View.VISIBLE);
				aPage.addView(contentView);
			}
		}catch(RuntimeException e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns the FrameLayout at the pager's current item, or null before initPageViews has
	 * created the pager and pages.
	 */
	final View getCurPageView() {
		if (pageViews == null || pageViews.size() == 0 || mPager == null || pageViews.size() < mPager.getCurrentItem())
			return null;
		return pageViews.get(mPager.getCurrentItem());
	}

	static void access$6400(EB03_EbookNewReadActivity activity, Chapter chapter) {
		activity.updateBtnStar(chapter);
	}
	
	/**
	 * Favorite state is looked up by the chapter's catalog id together with the book id.
	 */
	void updateBtnStar(Chapter chapter) {
		boolean added = BookCacheManager.getInstance(activity).isFavorite(chapter.getCatalogId(),eBookId);
		bookmarkIcon.setImageResource(added ? bookmarkColor.resourceId : txtColor.resourceId);
	}
	
	final Chapter getCurrentChapter() {
		// Returns null once onDestroy has set chapters to null, or when pageIndex is past the end
		// of the list.
		return chapters == null || pageIndex >= chapters.size() ? null : chapters.get(pageIndex);
	}

	static void access$6600(EB03_EbookNewReadActivity activity, ObservableScrollView observableScrollView) {
		activity.setSettingsBarVisibility(observableScrollView);
	}

	//菜单显示与隐藏设置

	void setSettingsBarVisibility(ObservableScrollView observableScrollView) {
		menuSettings = (menuSettings == View.VISIBLE)? View.GONE : View.VISIBLE;

		topMenuLayout.setVisibility(menuSettings);
		bottomMenuLayout.setVisibility(menuSettings);
		mSettingsPanel.setVisibility(menuSettings);
		RelativeLayout.LayoutParams lLayoutParams2 = (RelativeLayout.LayoutParams) bottomMenuLayout.getLayoutParams();
		lLayoutParams2.height = getResources().getDimensionPixelSize(R.dimen.eBook_read_setting_botton_panel_height);
		bottomMenuLayout.setLayoutParams(lLayoutParams2);
		View view_top_top = findViewById(R.id.top_space_top);
		RelativeLayout.LayoutParams view_top_top_LayoutParams = (RelativeLayout.LayoutParams) view_top_top.getLayoutParams();
		view_top_top_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		view_top_top.setLayoutParams(view_top_top_LayoutParams);
		
		mSettingsLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		if(observableScrollView == null){
			View curPage = getCurPageView();
			if(curPage != null){
				observableScrollView = (ObservableScrollView) curPage.findViewById(R.id.reader_scroll_view);
			}
		}
		if(observableScrollView != null){
			seekBar.setProgress(observableScrollView.getScrollY());
		}
	}
	
	/**
	 * Null text does nothing. Every "{Page}" marker is removed, and rendering goes to
	 * HtmlTextHandler2 through message 1. Each call replaces mHandler, so only the latest handler
	 * is kept.
	 */
	private void typesetText(TextView tview,
			String text) {
		if(text != null){
		String content = null;
		if (text != null && text.contains("{Page}")) {
			content = StringUtils.replaceAll(text, "{Page}", "");
			
		} else {
			content = text;
		}
		
			mHandler = new HtmlTextHandler2(this,content,tview);
			
			mHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * The popup is created once and reused, anchored at the bottom of the reader container.
	 */
	final void showPopup() {
		if (popupWindow == null) {
			popupWindow = new ReaderActionsCallback(this,activity);
		}
		popupWindow.showAtLocation((View) findViewById(R.id.reader_contanier),Gravity.BOTTOM, 0, 0);
	}

	final void updateTextSize() {
		View view = getCurPageView();
		TextView textView = null;
		if (view != null) {
			textView = (TextView) view.findViewById(R.id.reader_content_1);
		}
		if (textView != null) {
			// getDimension returns pixels, while setTextSize(float) reads sp, so dividing by
			// density converts back. Example: 66px at density 3.0 gives setTextSize(22); the int
			// cast drops any fraction.
			textView.setTextSize((int) (textSize1 / DisplayUtils.getScreenDensity(activity)));
		}
	}

	static void access$7000(EB03_EbookNewReadActivity activity, int brightness) {
		activity.setBrightness(brightness);
	}

	/**
	 * Values are clamped to at least 1 so the window never goes fully dark. Example: 128 gives a
	 * window brightness of 128 / 255 ≈ 0.50. The same value is written to the global system
	 * setting and kept in mScreenBrightness.
	 */
	private void setBrightness(int brightness) {
		if(brightness<=1)brightness=1;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = Float.valueOf(brightness) / 255f;
		getWindow().setAttributes(lp);
		android.provider.Settings.System.putInt(getContentResolver(),android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
		mScreenBrightness = brightness;
	}
	/**
	* 获得当前屏幕亮度值 0--255
	*/
	public int getBrightness() {
		android.content.ContentResolver resolver = getContentResolver();
		try {
				if(Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE)==1){
					Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
				} 
		} 
		catch (Settings.SettingNotFoundException e) 
		{
			e.printStackTrace(); 
		}
		return android.provider.Settings.System.getInt(resolver,android.provider.Settings.System.SCREEN_BRIGHTNESS, 255);
		
		
	}		

	
	@Override
	protected void onResume() {
		super.onResume();
		// Only a non-empty id other than "0" triggers a reload. Both appManager fields are cleared
		// before request 4 starts, so the same pending id is loaded only once.
		if(appManager.readCatalogId!= null && appManager.readCatalogId.length()>0 && !appManager.readCatalogId.equals("0")){
			catelogId = appManager.readCatalogId;
			eBookId = appManager.readBookId;
			appManager.readBookId = "";
			appManager.readCatalogId = "";
			loader.load(4, eventListener);

		}
	}
	RequestCallback eventListener = new ReadMessageHandler(this); 
	private View.OnClickListener mMenuClickListener = new MenuClickListener(this);
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The last-read catalog id is stored after super.onBackPressed, under the same rule
		// initData uses to restore it: non-free book and a signed-in profile.
		if(!appManager.isUserProfileEmpty(activity) && isFree==0){	
			BookCacheManager.getInstance(activity).saveLastCatalogId(appManager.getUserProfile(activity).getUserId(),eBookId,catelogId);
		}
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After chapters is cleared and set to null, getCurrentChapter returns null instead of
		// failing.
		if(chapters != null){
			chapters.clear();
			chapters = null;
		}
		if(items != null){
			items.clear();
			items = null;
		}
		if(popupWindow != null)
			popupWindow.dismiss();
	}
}
