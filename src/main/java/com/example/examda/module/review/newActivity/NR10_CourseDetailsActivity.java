/*
 * Plays a course's videos in a 16:9 player above a four-page pager: introduction, chapter list,
 * evaluation and answering. The introduction, evaluation and answering pages host child activities
 * through the local activity manager, and the chapter page holds an expandable list. onCreate
 * reads the intent extras, sizes the player and starts the loader with callback. While courseData
 * is null, setupViews just asks the loader again. Once courseData is set, it configures the
 * buttons and circular menu by courseType, picks url and dCourseId, loads the player and rebuilds
 * the pager. getCourseInfo turns a video url into a 14-slot string array that loadUrl,
 * setDefinition and the tab builders read.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.review.activity.R07_CourseEvaluationActivity;
import com.example.examda.module.review.activity.R08_CurriculumAnsweringActivity;
import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.module.review.model.PackageGroup;
import com.example.examda.module.video.player.PlayerController;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ScreenMetrics;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;
import com.ruking.library.view.menu.CircularMenu;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class NR10_CourseDetailsActivity extends BaseActivityGroup {

	/**
	 * setupViews rewrites any value other than 1 to 0 (bought) or 3 (not bought) from getIsBuy.
	 * getCourseInfo and showChapterTab cast courseData to PackageGroup when this is 1 and to
	 * MyClassInfo otherwise.
	 */
	int courseType = 0;	// 1为套餐班，0为普通班

	String courseId = "0";

	/**
	 * "0" means no class id was supplied, so getCourseInfo falls back to the group's own class id
	 * for package courses.
	 */
	String myClassId = "0";

	String teacherId = "0";

	ViewPager pager;

	/**
	 * Holds four FrameLayouts built by initViewPager: index 0 is introduction, 1 chapters, 2
	 * evaluation and 3 answering, matching the indexes used by the show methods.
	 */
	ArrayList pageViews;

	PlayerController videoPlayer;

	/**
	 * Stays null until showChapterTab builds the list, and initViewPager resets it to null so the
	 * list is rebuilt. loadUrl calls it without a null check, so it expects the chapter page to
	 * exist already.
	 */
	private ChapterListAdapter adapter;

	PinnedHeaderExpandableListView chapterList;

	LoadingDialog shareDialog;

	/**
	 * Makes the intent's "url" extra apply only to the first setupViews that finds courseData;
	 * later calls choose the url through getCourseInfo("").
	 */
	private boolean firstLoad = true;

	/**
	 * The video currently chosen at the current definition; getCourseInfo maps it back to its
	 * lesson to get ids and names.
	 */
	String url;

	/**
	 * Selects which of a lesson's three urls getCourseInfo reports in slot 3 and checks when
	 * looking for the first playable lesson: FLUENCY uses the liuchang url, SDTV the freelisten
	 * url and UHD the chaoqing url.
	 */
	VideoDefinition definition;

	/**
	 * Lesson id of the current url (slot 10); for non-package courses it is getCourseInfo's last
	 * fallback when the url itself no longer matches.
	 */
	String dCourseId = "";

	/**
	 * A PackageGroup when courseType is 1, otherwise a MyClassInfo; null until the loader's result
	 * arrives.
	 */
	Object courseData;

	/**
	 * Passed to loader.execute(1, ...) by onCreate, setupViews and onActivityResult, so every
	 * reload goes through the same callback.
	 */
	RequestCallback callback = new CourseDetailsCallback(this);

	public String getUrl() {
		return url;
	}

	public VideoDefinition getDefinition() {
		return definition;
	}

	/**
	 * The current url still matches its lesson through any of the lesson's three urls, so slot 3
	 * returns that lesson's url at the new definition. For example, with freelisten "a" and
	 * chaoqing "b" and a current url of "a", switching to UHD makes url "b".
	 */
	public void setDefinition(VideoDefinition definition) {
		this.definition = definition;
		url = getCourseInfo(url)[3];
		loadUrl(url, false);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Starts a RefreshRecordRunnable on a new thread for the outgoing url, but only if that url
	 * maps to a lesson with a non-empty dCourseId. Then it stores the new url and its lesson id,
	 * and tells the player to reload with the given flag.
	 */
	void loadUrl(String url, boolean set) {
		// The null and empty checks have to come first, because getCourseInfo("") returns the
		// first playable lesson instead of an empty result.
		if(this.url != null && !this.url.equals("") && !getCourseInfo(this.url)[10].equals("")){
			new Thread(new RefreshRecordRunnable(this)).start();
		}
		this.url = url;
		dCourseId = getCourseInfo(this.url)[10];
		videoPlayer.reloadIfChanged(set);

		// For package courses, the evaluation and answering pages take myclassid from the current
		// lesson's slot 1, so they are destroyed here to be rebuilt for the new lesson.
		if (courseType == 1) {
			getLocalActivityManager().destroyActivity(String.valueOf(R.id.evaluationPage), true);
			getLocalActivityManager().destroyActivity(String.valueOf(R.id.answerPage), true);
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.example.examda.R.layout.r14_courselist_details);

		// getInt returns 0 when "free" is absent, so a missing extra is treated as an ordinary
		// class.
		courseType = getIntent().getExtras().getInt("free");
		courseId =  getIntent().getStringExtra("courseId");
		myClassId = getIntent().getStringExtra("myclassid");
		teacherId = getIntent().getStringExtra("teacherid");

		findViewById(com.example.examda.R.id.c01_header_back).setOnClickListener(new BackClickListener(this));

		// Freelisten urls are used until setDefinition picks another definition.
		definition =  VideoDefinition.SDTV;

		ScreenMetrics sm = new ScreenMetrics();
		int width = sm.getScreenWidth(activity);
		// The height is 9/16 of the width, truncated; for example, 1080 gives 607.
		int height = (int) (width * 9.0 / 16.0);
		findViewById(R.id.lib_player_container).setLayoutParams(new FrameLayout.LayoutParams(width, height));
		videoPlayer = new PlayerController(this, (RelativeLayout) findViewById(R.id.lib_player_container));

		// onDestroy clears this registration by passing null.
		appManager.setCourseDetailActivity(this);

		// The result arrives through callback; views are configured only once setupViews finds
		// courseData.
		loader.execute(1, callback);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		// In landscape, every control except the player is hidden, the window goes fullscreen and
		// the player container fills the whole screen.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			findViewById(R.id.c01_header_back).setVisibility(View.GONE);
			findViewById(R.id.py_exchange_course).setVisibility(View.GONE);
			findViewById(R.id.r14_share).setVisibility(View.GONE);
			findViewById(R.id.r14_service).setVisibility(View.GONE);
			findViewById(R.id.circularmenumode).setVisibility(View.GONE);
			findViewById(R.id.r14_buy_layout).setVisibility(View.GONE);

			final WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			FrameLayout.LayoutParams lparams23 = new FrameLayout.LayoutParams(
					new ScreenMetrics().getScreenWidth(NR10_CourseDetailsActivity.this.activity),
					new ScreenMetrics().getScreenHeight(NR10_CourseDetailsActivity.this.activity));
			findViewById(R.id.lib_player_container).setLayoutParams(lparams23);
		} else {
			findViewById(R.id.c01_header_back).setVisibility(View.VISIBLE);
			// The purchase and service controls come back only for courseType values other than 0,
			// the same rule setupViews uses to show them.
			if (courseType != 0) {
				findViewById(R.id.r14_service).setVisibility(View.VISIBLE);
				findViewById(R.id.r14_buy_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.py_exchange_course).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.circularmenumode).setVisibility(View.VISIBLE);
			findViewById(R.id.r14_share).setVisibility(View.VISIBLE);
			final WindowManager.LayoutParams attrs2 = getWindow().getAttributes();
			attrs2.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs2);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			ScreenMetrics sm = new ScreenMetrics();
			int width = sm.getScreenWidth(activity);
			int height = (int) (width * 9.0 / 16.0);
			findViewById(R.id.lib_player_container).setLayoutParams(new FrameLayout.LayoutParams(width, height));
		}

		// When an orientation other than portrait or sensor was requested, such as the
		// sensor-portrait request from onBackPressed, message 1 is posted to an OrientationHandler
		// after 5000 ms.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
			new OrientationHandler(this).sendEmptyMessageDelayed(1, 5000);
		}
		if(videoPlayer!=null)
			videoPlayer.onConfigurationChanged(newConfig);
		
		NR12_CourseIntroductionActivity.dismissProgressDialog();
	}

	/**
	 * 获取视频播放信息
	 *
	 * @return String[]
	 */
	public String[] getCourseInfo(String url) {
		// Slots: 0 group id, 1 lesson class id, 2 teacher id, 3 url at the current definition, 4
		// class id, 5 class name, 6 explanation, 7 cover picture, 8 study url, 9 lesson name, 10
		// lesson id, 11–13 the three urls. Every slot starts as "", so a null url, null courseData
		// or no match returns all empty strings.
		String[] info = new String[14];
		info[0] = "";
		info[1] = "";
		info[2] = "";
		info[3] = "";
		info[4] = "";
		info[5] = "";
		info[6] = "";
		info[7] = "";
		info[8] = "";
		info[9] = "";
		info[10] = "";
		info[11] = "";
		info[12] = "";
		info[13] = "";

		// An empty url asks for the first lesson that has a url at the current definition, not for
		// an exact match.
		if(this.courseData != null && url != null) {
			if(courseType == 1) {
				// Scans groups and then their children in order and returns the first child that
				// matches.
				for (PackageGroup group : (List<PackageGroup>) ((PackageGroup)this.courseData).getChildren()) {
					boolean flag2 = false;
					for (PackageGroup child : (List<PackageGroup>) group.getChildren()) {
						if(url.equals("")) {
							switch (definition) {
							case FLUENCY:
								flag2 = child.getLiuchangUrl().equals("") ? false
										: true;
								break;
							case SDTV:
								flag2 = child.getFreelistenUrl().equals("") ? false
										: true;
								break;
							case UHD:
								flag2 = child.getChaoqingUrl().equals("") ? false
										: true;
								break;
							default:
								flag2 = false;
								break;
							}
						} else {
							// Matching any of the three urls lets the lesson be found whichever
							// definition produced the current url.
							flag2 = child.getLiuchangUrl().equals(url) || child.getFreelistenUrl().equals(url) || child.getChaoqingUrl().equals(url);
						}
						if (flag2) {
							info[0] = group.getMyClassId();
							info[1] = child.getMyClassId();
							info[2] = child.getTeacherId();
							switch (definition) {
							case FLUENCY:
								info[3] = child.getLiuchangUrl();
								break;
							case SDTV:
								info[3] = child.getFreelistenUrl();
								break;
							case UHD:
								info[3] = child.getChaoqingUrl();
								break;
							default:
								break;
							}
							// Uses the supplied class id if there is one, otherwise the group's
							// class id.
							if (!myClassId.equals("0")) {
								info[4] = myClassId;
							} else {
								info[4] = group.getMyClassId();
							}
							info[5] = group.getMyClassName();
							info[6] = group.getExplain();
							info[7] = group.getCoverpic();
							info[8] = group.getStudyUrl();
							info[9] = child.getMyClassName();
							info[10] = child.getDCourseId();
							info[11] = child.getLiuchangUrl();
							info[12] = child.getFreelistenUrl();
							info[13] = child.getChaoqingUrl();
							return info;
						}
					}
				}
			} else {
				MyClassInfo myClassInfo = (MyClassInfo) this.courseData;
				
				// With an empty url, this first pass prefers a lesson marked getIsLast() == 1 that
				// has a url at the current definition. If lessons A (has a url, not last) and B
				// (has a url, last) exist, B is chosen. If no lesson is marked, the next pass
				// returns A.
				if(url.equals("")) {
					for (MyClassInfo group : (List<MyClassInfo>) myClassInfo.getDetails()) {
						boolean flag2 = false;
						for (MyClassInfo child : (List<MyClassInfo>) group.getDetails()) {
							switch (definition) {
							case FLUENCY:
								flag2 = child.getLiuchangUrl().equals("") ? false : true;
								break;
							case SDTV:
								flag2 = child.getFreelistenUrl().equals("") ? false : true;
								break;
							case UHD:
								flag2 = child.getChaoqingUrl().equals("") ? false : true;
								break;
							default:
								flag2 = false;
								break;
							}
							if (flag2 && child.getIsLast() == 1) {
								info[0] = group.getRecordId();
								info[1] = child.getMyClassId();
								info[2] = child.getTeacherId();
								switch (definition) {
								case FLUENCY:
									info[3] = child.getLiuchangUrl();
									break;
								case SDTV:
									info[3] = child.getFreelistenUrl();
									break;
								case UHD:
									info[3] = child.getChaoqingUrl();
									break;
								default:
									break;
								}
								
								// For unbought courses (type 3), slot 4 carries courseId instead
								// of the class's own id.
								if(courseType == 3) {
									info[4] = courseId;
								} else {
									info[4] = myClassInfo.getMyClassId();
								}
								
								info[5] = myClassInfo.getMyClassName();
								info[6] = myClassInfo.getExplain();
								info[7] = myClassInfo.getCoverpic();
								info[8] = myClassInfo.getStudyUrl();
								info[9] = child.getName();
								info[10] = child.getDCourseId();
								info[11] = child.getLiuchangUrl();
								info[12] = child.getFreelistenUrl();
								info[13] = child.getChaoqingUrl();
					
								return info;
							}
						}
					}
				}
	
				// Exact url match, or for an empty url the first lesson with a url at the current
				// definition.
				for (MyClassInfo group : (List<MyClassInfo>) myClassInfo.getDetails()) {
					boolean flag2 = false;
					for (MyClassInfo child : (List<MyClassInfo>) group.getDetails()) {
						
						if(url.equals("")) {
							switch (definition) {
							case FLUENCY:
								flag2 = child.getLiuchangUrl().equals("") ? false
										: true;
								break;
							case SDTV:
								flag2 = child.getFreelistenUrl().equals("") ? false
										: true;
								break;
							case UHD:
								flag2 = child.getChaoqingUrl().equals("") ? false
										: true;
								break;
							default:
								flag2 = false;
								break;
							}
						} else {
							flag2 = child.getLiuchangUrl().equals(url) || child.getFreelistenUrl().equals(url) || child.getChaoqingUrl().equals(url);
						}
		
						if (flag2) {
							info[0] = group.getRecordId();
							info[1] = child.getMyClassId();
							info[2] = child.getTeacherId();
							switch (definition) {
							case FLUENCY:
								info[3] = child.getLiuchangUrl();
								break;
							case SDTV:
								info[3] = child.getFreelistenUrl();
								break;
							case UHD:
								info[3] = child.getChaoqingUrl();
								break;
							default:
								break;
							}
							
							if(courseType == 3) {
								info[4] = courseId;
							} else {
								info[4] = myClassInfo.getMyClassId();
							}
							
							info[5] = myClassInfo.getMyClassName();
							info[6] = myClassInfo.getExplain();
							info[7] = myClassInfo.getCoverpic();
							info[8] = myClassInfo.getStudyUrl();
							info[9] = child.getName();
							info[10] = child.getDCourseId();
							info[11] = child.getLiuchangUrl();
							info[12] = child.getFreelistenUrl();
							info[13] = child.getChaoqingUrl();
							
							return info;
						}
					}
				}
				
				// Reached when the url matches no lesson, for example after the course data was
				// reloaded. The lesson is then found by dCourseId; appending "" turns a null id
				// into the text "null", so equals never receives null.
				for (MyClassInfo group : (List<MyClassInfo>) myClassInfo.getDetails()) {
					for (MyClassInfo child : (List<MyClassInfo>) group.getDetails()) {
						if (child.getDCourseId().equals(dCourseId + "")) {
							info[0] = group.getRecordId();
							info[1] = child.getMyClassId();
							info[2] = child.getTeacherId();
							switch (definition) {
							case FLUENCY:
								info[3] = child.getLiuchangUrl();
								break;
							case SDTV:
								info[3] = child.getFreelistenUrl();
								break;
							case UHD:
								info[3] = child.getChaoqingUrl();
								break;
							default:
								break;
							}
							
							if(courseType == 3) {
								info[4] = courseId;
							} else {
								info[4] = myClassInfo.getMyClassId();
							}
							
							info[5] = myClassInfo.getMyClassName();
							info[6] = myClassInfo.getExplain();
							info[7] = myClassInfo.getCoverpic();
							info[8] = myClassInfo.getStudyUrl();
							info[9] = child.getName();
							info[10] = child.getDCourseId();
							info[11] = child.getLiuchangUrl();
							info[12] = child.getFreelistenUrl();
							info[13] = child.getChaoqingUrl();
	
							return info;
						}
					}
				}
			}
		}

		// Package courses with no match and any failed lookup end here with all slots empty.
		return info;
	}

	/**
	 * Can be reached from reload or refresh before data exists; it then only starts another load.
	 * Bought state maps non-package courses to 0 or 3, so 1 returns only when onActivityResult for
	 * 1012 sets it.
	 */
	final void setupViews() {
		if(this.courseData == null) {
			loader.execute(1, callback);
		} else {

			if(courseType != 1) {
				if(((MyClassInfo)courseData).getIsBuy() == 1) {
					courseType = 0;
				} else {
					courseType = 3;
				}
			}
	
			// Ordinary bought classes hide the purchase, service and exchange controls; the other
			// types show them and attach their click handlers.
			if(courseType == 0) {
				findViewById(R.id.r14_buy_layout).setVisibility(View.GONE);
				findViewById(R.id.r14_service).setVisibility(View.GONE);
				findViewById(R.id.py_exchange_course).setVisibility(View.GONE);
				((RadioButton)findViewById(R.id.btnChapter)).setText(2131166012);
			} else {
	
				findViewById(R.id.r14_buy_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.r14_service).setVisibility(View.VISIBLE);
				findViewById(R.id.py_exchange_course).setVisibility(View.VISIBLE);
				((RadioButton) findViewById(R.id.btnChapter)).setText(2131166011);
	
				// 购买订单
				findViewById(R.id.py_exchange_course).setOnClickListener(new PurchaseOrderClickListener(this));
	
				findViewById(R.id.py_ic_share).setOnClickListener(new WxShareClickListener(this));
				// 微信好友分享
				findViewById(R.id.py_wx_share).setOnClickListener(new WxShareOnClickListener(this));
	
				// 加入收藏
				findViewById(R.id.py_favorites).setOnClickListener(new CollectClickListener(this));
	
				// 在线客服
				findViewById(R.id.py_online_service).setOnClickListener(new OrderClickListener(this));
			}
	
			// 分享
			findViewById(R.id.r14_share).setOnClickListener(new ShareClickListener(this));
	
			CircularMenu circularMenu = (CircularMenu) findViewById(R.id.circularmenumode);
			circularMenu.setDuration(300);
			// Clearing first keeps repeated setupViews calls from stacking duplicate menu items;
			// package courses (type 1) add nothing back.
			circularMenu.removeAllViews();
	
			if(courseType == 0) {
				// btnresids and imgresids are parallel arrays of seven entries; index i goes to
				// MenuItemClickListener, so the order of labels, icons and actions must stay
				// aligned.
				int[] btnresids = {
					R.string.let_org,
					R.string.add_edit,
					R.string.add_view,
					R.string.add_for,
					R.string.screen,
					R.string.add_explain,
					R.string.add_self_rate
				};
	
				int[] imgresids = {
						R.drawable.vpmainbtn1,
						R.drawable.vpmainbtn2,
						R.drawable.vpmainbtn3,
						R.drawable.vpmainbtn4,
						R.drawable.vpmainbtn5,
						R.drawable.vpmainbtn6,
						R.drawable.vpmainbtn7 
				};
	
				for (int i = 0; i < btnresids.length; i++) {
					final View item = getLayoutInflater().inflate(R.layout.r14_coursedetails_circularmenu, null);
					TextView label = (TextView) item.findViewById(R.id.circularmenulabel);
					label.setText(btnresids[i]);
					ImageView btnimg = (ImageView) item.findViewById(R.id.circularmenuimg);
					btnimg.setImageResource(imgresids[i]);
	
					item.setOnClickListener(new MenuItemClickListener(this, i, circularMenu));
	
					circularMenu.putSubViews(item);
				}
	
				View centerView = getLayoutInflater().inflate(R.layout.r14_coursedetails_circularmenu_center, null);
				ImageView centerImg = (ImageView) centerView.findViewById(R.id.cirmentmertxt);
				centerImg.setImageResource(R.drawable.updown_barbtn);
				circularMenu.setCenterView(centerView);
	
				circularMenu.setDegrees(116);
				circularMenu.setOpenBackgroundColor("#b0000000");
				circularMenu.setRadius(100);
				// This overrides the 300 ms set above for type 0; type 3 keeps 300 ms.
				circularMenu.setDuration(250);
				circularMenu.setFast(true);
	
				circularMenu.setOnCircuarAnimationListener(new MenuAnimationListener(this));
	
			} else if(courseType == 3) {
				// Unbought courses get no sub-items, only a center button that opens the
				// fullscreen action.
				View centerView = getLayoutInflater().inflate(R.layout.r14_coursedetails_circularmenu_center, null);
				ImageView centerImg = (ImageView) centerView.findViewById(R.id.cirmentmertxt);
				centerImg.setImageResource(R.drawable.fullscreenbtn);
				centerView.setOnClickListener(new ScreenClickListener(this));
	
				circularMenu.setCenterView(centerView);
			}
	
			// After the first use, reloads take the first playable lesson at the current
			// definition.
			if (getIntent().getStringExtra("url") != null && firstLoad) {
				url = getIntent().getStringExtra("url");
				dCourseId = getIntent().getStringExtra("dCourseId");
				firstLoad = false;
			} else {
				String[] info = getCourseInfo("");
				url = info[3];
				dCourseId = info[10];
			}
	
			// Runs after url and dCourseId are chosen above.
			videoPlayer.loadFromActivity();
	
			// Rebuilds every page on each setupViews, so the child activities restart with the
			// current course.
			initViewPager();
		}
	}

	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// When the appManager flag is set, the result goes once to review-data sync and the
		// Tencent handler, and then the flag is cleared.
		if (appManager.mContext) {
			new ShareManager().syncReviewData(activity);
			
			appManager.getTencent(activity).onActivityResult(requestCode, resultCode, data);
			appManager.mContext = false;
		}
		
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1012 replaces the whole course, including its type. Request 1011 changes only
		// class and teacher. Both reload the data.
		if(requestCode == 1012 && resultCode == RESULT_OK && data != null) {
			courseType = data.getExtras().getInt("free");
			courseId =  data.getStringExtra("courseId");
			myClassId = data.getStringExtra("myclassid");
			teacherId = data.getStringExtra("teacherid");

			loader.execute(1, callback);
		} else if (requestCode == 1011 && resultCode == RESULT_OK && data != null) {
			myClassId = data.getStringExtra("myclassid");
			teacherId = data.getStringExtra("teacherid");

			loader.execute(1, callback);
		} else if (requestCode == 1193040 && resultCode == RESULT_OK) {

			// Leaves the answering page (index 3) for the chapter page before destroying its child
			// activity, so a fresh one is built next time.
			if (pager.getCurrentItem() == 3) { 
				pager.setCurrentItem(1);
			}
			getLocalActivityManager().destroyActivity(
					String.valueOf(R.id.answerPage), true);

		} else if (requestCode == 1193041 && resultCode == RESULT_OK && data != null) {

			String content = data.getStringExtra("edittext");

			// Sends the returned "edittext" content through a separate NetworkRequest handled by
			// LoadDataCallback.
			new NetworkRequest().execute(1, new LoadDataCallback(this, content));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		videoPlayer.onResume();
	}
	
	/**
	 * reload and refresh both end in setupViews.
	 */
	final void reload() {
		refresh();
	}

	final void refresh() {
		setupViews();
	}
	
	/**
	 * For package courses the introduction gets myClassId and courseId; for others it gets
	 * courseId as the class id and "0" as the course id. A RuntimeException destroys the child and
	 * the method calls itself again, repeating until startActivity succeeds.
	 */
	private void showIntroTab() {
		ViewGroup pageView = (ViewGroup) pageViews.get(0);
		pageView.removeAllViews();
		try {
			Intent intent = new Intent(activity, NR12_CourseIntroductionActivity.class);

			intent.putExtra("myclassid", courseType == 1 ? myClassId : courseId);
			intent.putExtra("courseId", courseType == 1 ? courseId : "0");
			intent.putExtra("free", courseType);
			intent.putExtra("dCourseId", getCourseInfo(url)[10]);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window window = getLocalActivityManager().startActivity(
					String.valueOf(R.id.introductionPage), intent);

			pageView.addView(window.getDecorView());

		} catch (RuntimeException exception) {
			getLocalActivityManager().destroyActivity(String.valueOf(R.id.introductionPage), true);
			showIntroTab();
		}
	}

	/**
	 * Builds the list only while adapter or chapterList is null; later calls keep the existing
	 * list. initViewPager resets both so the next call rebuilds it.
	 */
	private void showChapterTab() {
		if (adapter == null || chapterList == null) {
			ViewGroup pageView = (ViewGroup) pageViews.get(1);
			pageView.removeAllViews();

			View contentView = getLayoutInflater().inflate(R.layout.r15_chapter_result, null, false);
			chapterList = (PinnedHeaderExpandableListView) contentView.findViewById(R.id.reviewListView);

			chapterList.setHeaderView(getLayoutInflater().inflate(R.layout.r15_chapter_group, chapterList, false));
			chapterList.setGroupIndicator(null);

			adapter = new ChapterListAdapter(this, activity);
			chapterList.setAdapter(adapter);

			View footerView = contentView.findViewById(R.id.r15_footer_layout);

			// Package courses show no footer and use the package's children as groups. Bought
			// ordinary classes (type 0) show the certificate footer; unbought ones (type 3) hide
			// it.
			if(courseType == 1) {
				footerView.setVisibility(View.GONE);
				adapter.setGroups(((PackageGroup)this.courseData).getChildren());
			} else {
				MyClassInfo myClassInfo = (MyClassInfo)this.courseData;
				adapter.setGroups(myClassInfo.getDetails());
				if(courseType == 0) {
					footerView.setVisibility(View.VISIBLE);
					((TextView)contentView.findViewById(R.id.r15_footer_certyifyname)).setText(myClassInfo.getCertificateName());
					((TextView)contentView.findViewById(R.id.r15_footer_company)).setText(myClassInfo.getYearTh());
					contentView.findViewById(R.id.certyifyimg).setOnClickListener(new CertificateClickListener(this));
				} else {
					footerView.setVisibility(View.GONE);
				}
			}

			pageView.addView(contentView);
		}
	}

	/**
	 * For package courses the class id comes from the current lesson (slot 1); for others it is
	 * courseId. It retries on failure the same way as showIntroTab.
	 */
	private void showEvaluationTab() {
		ViewGroup pageView = (ViewGroup) pageViews.get(2);
		pageView.removeAllViews();
		try {
			Intent intent = new Intent(activity, R07_CourseEvaluationActivity.class);

			intent.putExtra("myclassid", courseType == 1 ? getCourseInfo(url)[1] : courseId);
			intent.putExtra("teacherid", getCourseInfo(url)[2]);
			intent.putExtra("free", courseType);
			intent.putExtra("dCourseId", getCourseInfo(url)[10]);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Window window = getLocalActivityManager().startActivity(String.valueOf(R.id.evaluationPage), intent);

			pageView.addView(window.getDecorView());

		} catch (RuntimeException exception) {

			getLocalActivityManager().destroyActivity(String.valueOf(R.id.evaluationPage), true);
			showEvaluationTab();
		}
	}

	/**
	 * Built the same way as the evaluation page but started under the answerPage id, which loadUrl
	 * and onActivityResult destroy to force a rebuild.
	 */
	private void showAnswerTab() {
		ViewGroup pageView = (ViewGroup) pageViews.get(3);
		pageView.removeAllViews();
		try {
			Intent intent = new Intent(activity, R08_CurriculumAnsweringActivity.class);

			intent.putExtra("myclassid", courseType == 1 ? getCourseInfo(url)[1] : courseId);
			intent.putExtra("free", courseType);
			intent.putExtra("teacherid", getCourseInfo(url)[2]);
			intent.putExtra("dCourseId", getCourseInfo(url)[10]);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window window = getLocalActivityManager().startActivity(String.valueOf(R.id.answerPage), intent);

			pageView.addView(window.getDecorView());

		} catch (RuntimeException exception) {

			getLocalActivityManager().destroyActivity(String.valueOf(R.id.answerPage), true);
			showAnswerTab();
		}
	}

	// Initiate ViewPager
	private void initViewPager() {

		// A new list each time, so page views from an earlier setup are dropped.
		pageViews = new ArrayList();

		// Destroying the child activities first makes the next startActivity under the same ids
		// create new instances with the current extras.
		getLocalActivityManager().destroyActivity(String.valueOf(R.id.introductionPage), true);// 简介
		getLocalActivityManager().destroyActivity(String.valueOf(R.id.chapterListPage), true);
		getLocalActivityManager().destroyActivity(String.valueOf(R.id.evaluationPage), true);
		getLocalActivityManager().destroyActivity(String.valueOf(R.id.answerPage), true);

		for (int i = 0; i < 4; i++) {
			ViewGroup pageView = null;
			pageView = new FrameLayout(activity);

			pageView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			pageViews.add(pageView);
		}

		pager = (ViewPager) findViewById(R.id.pager);

		pager.setAdapter(new CoursePagerAdapter(this));
		
		pager.clearAnimation();
		

		TabClickListener tabClickListener = new TabClickListener(this);
		findViewById(R.id.btnCourseInfo).setOnClickListener(tabClickListener);
		findViewById(R.id.btnChapter).setOnClickListener(tabClickListener);
		findViewById(R.id.btnEvaluation).setOnClickListener(tabClickListener);
		findViewById(R.id.btnAnswering).setOnClickListener(tabClickListener);

		RadioGroup navigation = (RadioGroup) findViewById(R.id.r15_navigation);

		navigation.setOnCheckedChangeListener(new TabCheckedListener(this));

		pager.setOnPageChangeListener(new TabPageChangeListener(this));

		// Forces showChapterTab to rebuild the list inside the new page views.
		adapter = null;
		chapterList = null;

		// Opens on the chapter page and checks its button.
		pager.setCurrentItem(1);
		
		switchTab(R.id.btnChapter);
	}

	/**
	 * Unchecks all four buttons, checks the chosen one and builds its page; an unknown id only
	 * changes the checked state.
	 */
	protected void switchTab(int currentId) {
		((RadioButton) findViewById(R.id.btnCourseInfo)).setChecked(false);
		((RadioButton) findViewById(R.id.btnChapter)).setChecked(false);
		((RadioButton) findViewById(R.id.btnEvaluation)).setChecked(false);
		((RadioButton) findViewById(R.id.btnAnswering)).setChecked(false);

		((RadioButton) findViewById(currentId)).setChecked(true);
		
		switch (currentId) {
		case R.id.btnCourseInfo:
			((RadioButton) findViewById(R.id.btnCourseInfo)).setChecked(true);
			showIntroTab();
			break;
		case R.id.btnChapter:
			((RadioButton) findViewById(R.id.btnChapter)).setChecked(true);
			 showChapterTab();
			break;
		case R.id.btnEvaluation:
			((RadioButton) findViewById(R.id.btnEvaluation)).setChecked(true);
			showEvaluationTab();
			break;
		case R.id.btnAnswering:
			((RadioButton) findViewById(R.id.btnAnswering)).setChecked(true);
			showAnswerTab();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		// Stops the player before the activity pauses; onResume resumes it.
		videoPlayer.onStop();
		super.onPause();
	}

	@Override
	public void onBackPressed() {

		// Back first closes an open menu, and in landscape it returns to portrait instead of
		// leaving. When leaving an activity opened from a push (pushType 1) with no home activity
		// on the stack, it starts E01_AccessActivity before finishing.
		CircularMenu circularMenu = (CircularMenu) findViewById(R.id.circularmenumode);

		if (circularMenu.isOpen()) {
			circularMenu.close();
		} else {
			if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				if(!ActivityStack.getInstance().contains(E03_HomeActivity.class)
						&& getIntent() != null
						&& getIntent().getExtras() != null
						&& getIntent().getExtras().getInt("pushType") == 1) {
					startActivity(new Intent(activity, E01_AccessActivity.class));
				}
				super.onBackPressed();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// All touches on the activity go to the player.
		return videoPlayer.onTouchEvent(paramMotionEvent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is destroyed after the superclass teardown, and the appManager registration
		// is removed.
		videoPlayer.onDestroy();
		
		appManager.setCourseDetailActivity(null);
		
		System.gc();
		System.runFinalization();
	}

}
