/*
 * Home screen with four tabs (news, review, new question, mine). Each tab's content is a child
 * activity started through the LocalActivityManager, and its decor view replaces
 * contentContainer's children. selectTab checks the current course's flags and redirects away from
 * unavailable tabs, and onResume also honours SessionManager.openReviewTab. Back first returns to
 * the news tab, then needs a second press within two seconds to save the index time and call
 * startMessageHandler. A Baidu LocationClient is started on create and stopped on destroy.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.model.ClassNode;
import com.example.examda.module.newQuesBank.activity.NQ01_NewQuestionDbActivity;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class E03_HomeActivity extends BaseActivityGroup {
	private ViewGroup contentContainer;
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first
	 * qualifying press always shows the toast.
	 */
	private long lastBackPressTime;
	/**
	 * Id of the tab on display. It is 0 until the first selectTab, and that 0 suppresses the
	 * dialogs and the stay-on-current fallback.
	 */
	private int currentTab;
	LocationClient locationClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_e04_home);
		initTabs();
		appManager.showUpgradeDialog(activity);
		initLocation();
	}
	
	/**
	 * setCompoundDrawables uses each drawable's bounds as they are, so icons are given a square
	 * home_tab_size box first.
	 */
	private void scaleDrawable(Drawable image){
		image.setBounds(0, 0, 
				(int)getResources().getDimension(R.dimen.home_tab_size), 
				(int)getResources().getDimension(R.dimen.home_tab_size));
	}

	private void initTabs() {
		RadioButton tabNews = (RadioButton) findViewById(R.id.tab_news);
		RadioButton tabReview = (RadioButton) findViewById(R.id.tab_review);
		RadioButton tabNewQuestion = (RadioButton) findViewById(R.id.tab_new_question);
		RadioButton tabMine = (RadioButton) findViewById(R.id.tab_mine);
		
		// 设置图标
		Drawable[] iconsNews = tabNews.getCompoundDrawables();
		Drawable[] iconsReview = tabReview.getCompoundDrawables();
		Drawable[] iconsNewQuestion = tabNewQuestion.getCompoundDrawables();
		Drawable[] iconsMine = tabMine.getCompoundDrawables();
		// Index 1 is the top drawable. Each tab is expected to have one, since a null here would
		// throw.
		scaleDrawable(iconsNews[1]);
		scaleDrawable(iconsReview[1]);
		scaleDrawable(iconsNewQuestion[1]);
		scaleDrawable(iconsMine[1]);
		
		// Setting the drawables again applies the new bounds.
		tabNews.setCompoundDrawables(iconsNews[0], iconsNews[1], iconsNews[2], iconsNews[3]);
		tabReview.setCompoundDrawables(iconsReview[0], iconsReview[1], iconsReview[2], iconsReview[3]);
		tabNewQuestion.setCompoundDrawables(iconsNewQuestion[0], iconsNewQuestion[1], iconsNewQuestion[2], iconsNewQuestion[3]);
		tabMine.setCompoundDrawables(iconsMine[0], iconsMine[1], iconsMine[2], iconsMine[3]);

		contentContainer = (ViewGroup) findViewById(2131361866);
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.tabHost);
		
		tabGroup.setOnCheckedChangeListener(new HomeCheckedChangeListener(this));

		// Runs with currentTab 0, so no dialog appears and an unavailable news tab falls through
		// to the first available tab.
		selectTab(R.id.tab_news);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 更新界面
		appManager.setHomeActivity(this);
		
		// The flag is consumed once and reset after switching to review.
		if (appManager.openReviewTab) {
			this.selectTab(R.id.tab_review);
			appManager.openReviewTab = false;
		}
	}

	/**
	 * Re-runs the availability checks for the tab on display. If the course no longer allows it,
	 * the dialog appears and selection moves to the first available tab. Otherwise nothing is
	 * rebuilt.
	 */
	public void refreshTab() {
		selectTab(currentTab);
	}

	/**
	 * 切换标签，所选标签不可用时改选其他标签
	 */
	void selectTab(int nextId) {
		// Rules: news needs an infoClassId other than "0", review needs reviewFlag 1, new question
		// needs a questionFlag other than 3, and mine is always allowed. If the requested tab is
		// unavailable while another tab is shown, a dialog appears and the current tab stays. At
		// startup, or when re-requesting the current tab, the first available tab is picked.
		// Example: infoClassId "0", reviewFlag 0 and questionFlag 3 at startup turn news into
		// mine.
		ClassNode classNode = appManager.getCurrentCourse(this.activity);
		switch (nextId) {
		case R.id.tab_news:
			if (classNode.getInfoClassId().equals("0")) {
				if(currentTab != 0){
					ConfirmDialog2.show(this.activity, R.string.title_tips, getString(R.string.classnode_not_bind_tips), R.string.okcancel, null);
				}
				if(currentTab != 0 && currentTab != R.id.tab_news){
					nextId = currentTab;
					break;
				}
				if (classNode.getReviewFlag() == 1) {
					nextId = R.id.tab_review;
				} else if(classNode.getQuestionFlag() != 3) {
					nextId = R.id.tab_new_question;
				} else {
					nextId = R.id.tab_mine;
				}
			}
			break;
		case R.id.tab_review:
			if (classNode.getReviewFlag() != 1) {
				if(currentTab != 0){
					ConfirmDialog2.show(this.activity, R.string.title_tips, getString(R.string.classnode_not_set_tips), R.string.okcancel, null);
				}
				if(currentTab != 0 && currentTab != R.id.tab_review){
					nextId = currentTab;
					break;
				}
				
				if (!classNode.getInfoClassId().equals("0")) {
					nextId = R.id.tab_news;
				}else if(classNode.getQuestionFlag() != 3) {
					nextId = R.id.tab_new_question;
				} else {
					nextId = R.id.tab_mine;
				}
			}
			break;
		case R.id.tab_new_question:
			if (classNode.getQuestionFlag() == 3) {
				if(currentTab != 0){
					ConfirmDialog2.show(this.activity, R.string.title_tips, getString(R.string.classnode_set_local_tips), R.string.okcancel, null);
				}
				if(currentTab != 0 && currentTab != R.id.tab_new_question){
					nextId = currentTab;
					break;
				}
			
				if (!classNode.getInfoClassId().equals("0")) {
					nextId = R.id.tab_news;
				}else if(classNode.getReviewFlag() == 1) {
					nextId = R.id.tab_review;
				} else {
					nextId = R.id.tab_mine;
				}
			}
			break;
		}
		
		((RadioButton) findViewById(nextId)).setChecked(true);
		
		// Content is rebuilt only on a real change, so re-selecting the same tab keeps its current
		// child view.
		if (currentTab != nextId) {
			currentTab = nextId;
			contentContainer.removeAllViews();
			View view = createTabView(nextId);
			contentContainer.addView(view);
		}
	}

	/**
	 * The child activity is keyed by the tab id as a string, and the container background is bg_1
	 * for news and transparent for the others.
	 */
	private View createTabView(int index) {
		Intent tabIntent = null;
		switch (index) {
		case R.id.tab_news:
			tabIntent = new Intent(activity, E12_InformationActivity.class);
			contentContainer.setBackgroundResource(R.drawable.bg_1);
			break;
		case R.id.tab_review:
			tabIntent = new Intent(activity, NR01_CourseHomeActivity.class);
			tabIntent.putExtra("type", 0);
			contentContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			break;
		case R.id.tab_new_question:
			tabIntent = new Intent(activity, NQ01_NewQuestionDbActivity.class);
			contentContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			break;
		case R.id.tab_mine:
			tabIntent = new Intent(activity, E07_MyPronActivity.class);
			contentContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			break;
		}

		Window window = null;
		try {
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			window = this.getLocalActivityManager().startActivity(
					index + "", tabIntent);
			return window.getDecorView();
		} catch (RuntimeException e) {
			// 启动失败时销毁旧的标签页后重建
			this.getLocalActivityManager().destroyActivity(index + "", true);
			return this.createTabView(index);
		}
	}

	/**
	 * 捕获back按键，在Activity中，按下back按键的时候会调用这个方法
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;

		// 判断按键类型，响应back键
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			RadioButton tab_news = (RadioButton) findViewById(R.id.tab_news);
			ClassNode classNode = appManager.getCurrentCourse(this.activity);

			// Example: on review with infoClassId "1", Back opens news. On news, a first press
			// shows the toast. A second press within 2000 ms stores the time as "yyyy-MM-dd HH:mm"
			// and calls startMessageHandler, and a later press shows the toast again.
			if (tab_news.isChecked() == false
					&& !classNode.getInfoClassId().equals("0")) {
				selectTab(R.id.tab_news);
			} else if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				ToastUtil.show(activity, R.string.exit_tips);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm");
				String nowTime = format.format(new Date(System
						.currentTimeMillis()));
				AppPreferences config = AppPreferences
						.getInstance(this.activity);
				config.setIndexTime(nowTime);
				appManager.startMessageHandler(activity);
			}
			// Back key-downs never reach super.dispatchKeyEvent, so default back handling does not
			// run for them.
			flag = false;
		} else {
			flag = super.dispatchKeyEvent(event);
		}

		return flag;
	}
	
	@Override
	protected void onDestroy() {
		// The client exists only after initLocation, hence the null check.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
	
	private void initLocation() {
		// 定位管理类
		if(locationClient == null){
			locationClient = new LocationClient(this.activity);
	        locationClient.registerLocationListener(new LocationReceiver(this));  
	        LocationClientOption option = new LocationClientOption();
	        option.setOpenGps(true);//打开gps  
	        option.setLocationNotify(true);
	        option.setPoiExtraInfo(true);
	        option.setAddrType("all");
	        // Locations use bd09ll coordinates with a 1000 ms scan span, GPS enabled and the cache
	        // disabled.
	        option.setPriority(2);
	        option.setCoorType("bd09ll");  
	        option.setScanSpan(1000);
	        option.disableCache(true);
	        locationClient.setLocOption(option);  
		}
		locationClient.start();
    }
}
