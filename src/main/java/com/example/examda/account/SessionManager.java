/*
 * Process-wide singleton that holds the signed-in session: token, user profile, current course,
 * study area, pending upgrade version, exam and book carts, paid course ids and references to live
 * activities. Most getters read AppPreferences on first use and cache the result, while setters
 * write AppPreferences and then the field, so the two stay in step. Id lists are saved as
 * comma-joined strings rebuilt from memory after each change. It also builds the upgrade prompt
 * and the course-switch listener, sets up WebViews, routes numeric jump codes to screens and
 * broadcasts state changes under the "233_Message" action.
 */
package com.example.examda.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.Area;
import com.example.examda.model.AppVersion;
import com.example.examda.model.ClassNode;
import com.example.examda.model.UserInfo;
import com.example.examda.module.consult.activity.C07_ExamFAQ;
import com.example.examda.module.consult.activity.C13_BeginGuide;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.eBook.activity.EB01_EBookActivity;
import com.example.examda.module.newQuesBank.activity.NQ12_OfflineSubjectActivity;
import com.example.examda.module.newQuesBank.activity.Q25_QuestionPGActivity;
import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.activity.O06_FeedbackActivity;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.util.AppHelper;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.popup.OnItemSelectListener;
import com.ruking.library.handler.ActivityStack;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
	/** Set when the favourites were refreshed or edited elsewhere; NQ21 reads and clears them. */
	public boolean collectRefreshed, collectEdited;
	private String token;
	private ClassNode currentCourse;
	private List orderItems;
	private List courseList;
	private List recentCourses;
	/**
	 * Set by saveState and prepareReload; finishTopActivity finishes and forgets it, and course
	 * switching uses it as a context.
	 */
	public Activity topActivity;
	private UserInfo userProfile;
	private Area studyInfo;
	public String title;
	private NR10_CourseDetailsActivity courseDetailActivity;
	public boolean loginRequired = false;
	public boolean notifyEnabled = false;
	public boolean soundEnabled = false;
	public String userAgent = "";
	public String sessionKey = "";
	public boolean vibrateEnabled = false;
	public boolean autoUpdate = false;
	public boolean wifiOnly = false;
	public boolean nightMode = false;
	public boolean downloadOnWifi = false;
	/**
	 * Null until the first addActivity; finishAllActivities finishes every entry and sets it back
	 * to null.
	 */
	private List activities;
	public boolean cacheEnabled = false;
	public boolean offlineMode = false;
	public boolean pushEnabled = false;
	public boolean analyticsEnabled = false;
	public boolean lockScreen = false;
	public boolean fullScreen = false;
	public boolean debugMode = false;
	public String deviceId = "";
	public String channelId = "";
	public String versionName = "";
	public String imageCachePath = "";
	public String referrer = "";
	public int fontSize = 0;
	public boolean scrollEnabled = false;
	/**
	 * Cached pending upgrade version, null when there is none; getProduct fills it from
	 * preferences, and the upgrade listeners in this package read it directly.
	 */
	AppVersion product = null;
	private boolean hasPendingUpdate = false;
	/**
	 * These lists start empty, not null. Their getters treat empty as not yet loaded and read
	 * preferences again, so a cart that really is empty is reread on every call.
	 */
	private List courseIds = new ArrayList();
	private List examIds = new ArrayList();
	private List paidCourses = new ArrayList();
	private boolean paymentPending = false;
	private List payItems;
	private R25_PaymentActivity paymentActivity;
	private Tencent tencentAuth;
	private E03_HomeActivity homeActivity;
	public String dataDir = "";
	public String readBookId = "";
	public String readCatalogId = "";
	public int readFree = 0;
	/**
	 * Starts at zero, so the first isFastClick call is never fast.
	 */
	private long lastClickTime = 0;
	public boolean favoriteFlag, vipFavFlag, needRefresh, needRefreshAnswer,
			needRefreshLearning, needRefreshPoint, needRefreshSpot,
			needRefreshVip, needRefreshYati, needReload, needsRefresh,
			openReviewTab, payPending, pendingLogin, refreshBattle,
			refreshErrorExam, shareResultPending, signed, mContext, exiting;

	public NR10_CourseDetailsActivity getCourseDetailActivity() {
		return courseDetailActivity;
	}

	public void setCourseDetailActivity(NR10_CourseDetailsActivity activity) {
		this.courseDetailActivity = activity;
	}

	/**
	 * Clearing the reference makes a second call do nothing and stops the finished activity from
	 * being held.
	 */
	public void finishTopActivity() {
		if (this.topActivity != null) {
			this.topActivity.finish();
			this.topActivity = null;
		}
	}

	public void addActivity(Activity activity) {
		if (this.activities == null)
			this.activities = new ArrayList();
		this.activities.add(activity);
	}

	/**
	 * The client is created on the first call only; later calls return the same client whatever
	 * context they pass.
	 */
	public Tencent getTencent(Context context) {
		if (this.tencentAuth == null) {
			this.tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		}
		return this.tencentAuth;
	}

	/**
	 * The list is dropped, so the next addActivity starts a new one.
	 */
	public void finishAllActivities() {
		if (this.activities != null) {
			for (Activity activity : (List<Activity>) this.activities) {
				activity.finish();
			}
			this.activities.clear();
			this.activities = null;
		}
	}

	private static SessionManager instance = null;

	private SessionManager() {
	}

	/**
	 * Synchronized so that two threads making the first call cannot build two instances.
	 */
	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	/**
	 * Exits the whole app through ActivityStack.exitApp; the upgrade paths call it for a forced
	 * update or once the installer has been launched.
	 */
	public void startMessageHandler(Context context) {
		ActivityStack.getInstance().exitApp(context);
	}

	/**
	 * Sends an ordered broadcast whose "message" extra is the state as a string. This class sends
	 * 2 after a profile change, and CourseSwitchListener sends 3 after a course change.
	 */
	public void sendMessageBroadcast(Context context, int state) {
		Intent intent = new Intent();
		intent.setAction("233_Message");
		intent.putExtra("message", state + "");
		intent.setFlags(32);
		context.sendOrderedBroadcast(intent, null);
	}

	public String getToken() {
		return this.token;
	}

	/**
	 * Only null counts as empty; an empty-string token returns false.
	 */
	public boolean isTokenEmpty() {
		return this.token == null;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public List<ClassNode> getCourseList() {
		return this.courseList;
	}

	public void setCourseList(List list) {
		this.courseList = list;
	}

	public boolean isProductEmpty(Context context) {
		return getProduct(context) == null;
	}

	/**
	 * Does nothing when there is no pending version. The text id passed third depends on the
	 * forced check: threshold 20 against installed code 20 picks the forced text, code 21 the
	 * other one. UpgradeClickListener and CancelUpgradeListener handle the two buttons.
	 */
	public void showUpgradeDialog(Context context) {
		if (!isProductEmpty(context))
			ConfirmDialog2.show(
					context,
					2131165249,
					this.product.getContent().trim(),
					this.product.getForceUpdate() >= AppPreferences.getInstance(
							context).getVersionCode() ? 2131165251 : 2131165252,
					2131165250, new UpgradeClickListener(this, context),
					new CancelUpgradeListener(this, context));
	}

	/**
	 * When preferences hold no version either, the field stays null and preferences are read again
	 * on each call.
	 */
	public AppVersion getProduct(Context context) {
		if (this.product == null)
			this.product = AppPreferences.getInstance(context)
					.getSystemVersion();
		return this.product;
	}

	/**
	 * Preferences are written before the field. Passing null clears both, which is how the upgrade
	 * paths stop the prompt for good.
	 */
	public void setProduct(Context context, AppVersion product) {
		AppPreferences.getInstance(context).setSystemVersion(product);
		this.product = product;
	}

	public UserInfo getUserProfile(Context context) {
		if (this.userProfile == null)
			this.userProfile = AppPreferences.getInstance(context).getUser();
		return this.userProfile;
	}

	/** The logged-in user, or an empty one (no name) for a guest: never null. */
	public UserInfo getUserInfo(Context context) {
		if (!isUserProfileEmpty(context))
			return getUserProfile(context);
		UserInfo guest = new UserInfo();
		guest.setUserName("");
		return guest;
	}

	public boolean isUserProfileEmpty(Context context) {
		return getUserProfile(context) == null;
	}

	public void setUserProfile(Context context, UserInfo profile) {
		saveUserProfile(context, profile, true);
	}

	/**
	 * Storing null when no user is stored returns early, with no broadcast. A null profile
	 * (sign-out) first empties both carts. The profile is then saved and cached, and with flag
	 * true state 2 is broadcast; setUserProfile always passes true.
	 */
	public void saveUserProfile(Context context, UserInfo profile, boolean flag) {
		if ((isUserProfileEmpty(context)) && (profile == null))
			return;
		if (profile == null) {
			clearExamIds();
			clearCourseIds();
		}
		AppPreferences.getInstance(context).setUser(profile);
		this.userProfile = profile;
		if (flag)
			sendMessageBroadcast(context, 2);
	}

	public List<Area> getOrderItems() {
		return this.orderItems;
	}

	public void setOrderItems(List items) {
		this.orderItems = items;
	}

	public Area getStudyInfo(Context context) {
		if (this.studyInfo == null)
			this.studyInfo = AppPreferences.getInstance(context).getArea();
		return this.studyInfo;
	}

	public boolean isStudyInfoEmpty(Context context) {
		return getStudyInfo(context) == null;
	}

	public void setStudyInfo(Context context, Area info) {
		AppPreferences.getInstance(context).setArea(info);
		this.studyInfo = info;
	}

	/**
	 * The paid-id cache is cleared because it belongs to the old course; getPaidCourses reloads it
	 * for the new one on next use. A non-null course is also recorded in the marks database and
	 * the recent list is reloaded, while null skips both. The home screen is refreshed last, after
	 * the field is set.
	 */
	public void setCurrentCourse(Context context, ClassNode currentCourse) {
		AppPreferences.getInstance(context).setMarkClass(currentCourse);
		this.paidCourses.clear();
		if (currentCourse != null) {
			GetMarksDbHelper.getInstance(context).insertMark(currentCourse);
			loadRecentCourses(context);
		}
		this.currentCourse = currentCourse;
		refreshHome();
	}

	public List<ClassNode> loadRecentCourses(Context context) {
		this.recentCourses = GetMarksDbHelper.getInstance(context).queryAll();
		return this.recentCourses;
	}

	/**
	 * Loads the recent list from the database only if it was never loaded, and uses the context
	 * only then; entries are matched by class id.
	 */
	public boolean containsRecentCourse(Context context, String classId) {
		if (this.recentCourses == null) {
			this.recentCourses = GetMarksDbHelper.getInstance(context)
					.queryAll();
		}
		for (ClassNode courseNode : (List<ClassNode>) this.recentCourses) {
			if (courseNode.getClassId().equals(classId))
				return true;
		}
		return false;
	}

	public OnItemSelectListener createCourseSelectView(Context context,
			View.OnClickListener listener) {
		return new CourseSwitchListener(this, context, listener);
	}

	/**
	 * An empty list counts as not loaded and is replaced by the stored book cart.
	 */
	public List getCourseIds() {
		if (this.courseIds.size() <= 0)
			this.courseIds = AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.getShoppingBookCart();
		return this.courseIds;
	}

	/**
	 * Joins entries from last to first with commas and drops the trailing comma: ["7.1", "9.3"]
	 * gives "9.3,7.1", and an empty list gives an empty string.
	 */
	public String getCourseIdsString() {
		StringBuilder sb = new StringBuilder();
		List list = getCourseIds();
		for (int i = list.size() - 1; i >= 0; i--) {
			sb.append((String) list.get(i) + ",");
		}
		if (sb.length() > 0) {
			return sb.toString().substring(0, sb.length() - 1);
		}
		return "";
	}

	public void clearCourseIds() {
		this.courseIds.clear();
		AppPreferences.getInstance(
				CrashApplication.getInstance().getApplicationContext())
				.clearShoppingBookCart();
	}

	/**
	 * Entries have the form classId.number. The first entry whose part before the dot equals
	 * classId is replaced at the same index: ["7.1", "9.3"] with ("9", 5) becomes ["7.1", "9.5"]
	 * and returns true. The scan runs over a copy, and nothing is saved here; addCourseRecord does
	 * the saving.
	 */
	public boolean updateCourseRecord(String classId, int newId) {
		boolean flag = false;
		String entry = "";
		int position = 0;
		List list = new ArrayList();
		list.addAll(getCourseIds());
		for (int i = 0; i < list.size(); i++) {
			String[] part = ((String) list.get(i)).split("\\.");
			if (part[0].equals(classId)) {
				flag = true;
				entry = part[0] + "." + newId;
				position = i;
				break;
			}
		}
		if (flag) {
			this.courseIds.set(position, entry);
		}
		return flag;
	}

	/**
	 * Ignores a null or empty id. Otherwise it updates the existing entry or appends
	 * classId.newId, and in both cases rewrites the stored string.
	 */
	public void addCourseRecord(String classId, int newId) {
		if ((classId == null) || (classId.equals("")))
			return;
		if (!updateCourseRecord(classId, newId)) {
			this.courseIds.add(classId + "." + newId);
		}
		AppPreferences.getInstance(
				CrashApplication.getInstance().getApplicationContext())
				.setShoppingBookCart(getCourseIdsString());
	}

	/**
	 * Null is ignored; otherwise the given list object itself becomes the cache and is saved.
	 */
	public void setCourseIds(List list) {
		if (list != null) {
			this.courseIds = list;
			AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.setShoppingBookCart(getCourseIdsString());
		}
	}

	/**
	 * Sum of both carts, each loaded from preferences if empty.
	 */
	public int getCourseCount() {
		return getExamIds().size() + getCourseIds().size();
	}

	public List getExamIds() {
		if (this.examIds.size() <= 0)
			this.examIds = AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.getShoppingCart();
		return this.examIds;
	}

	public String getExamIdsString() {
		StringBuilder sb = new StringBuilder();
		List list = getExamIds();
		for (int i = list.size() - 1; i >= 0; i--) {
			sb.append((String) list.get(i) + ",");
		}
		if (sb.length() > 0) {
			return sb.toString().substring(0, sb.length() - 1);
		}
		return "";
	}

	public void clearExamIds() {
		this.examIds.clear();
		AppPreferences.getInstance(
				CrashApplication.getInstance().getApplicationContext())
				.clearShoppingCart();
	}

	public boolean containsExamId(String examId) {
		for (String exam : (List<String>) getExamIds()) {
			if (exam.equals(examId))
				return true;
		}
		return false;
	}

	/**
	 * Ignores null, empty and duplicate ids; preferences are rewritten only when an id is actually
	 * added.
	 */
	public void addExamId(String examId) {
		if ((examId == null) || (examId.equals("")))
			return;
		if (!containsExamId(examId)) {
			this.examIds.add(examId);
			AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.setShoppingCart(getExamIdsString());
		}
	}

	public void setExamIds(List list) {
		if (list != null) {
			this.examIds = list;
			AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.setShoppingCart(getExamIdsString());
		}
	}

	public List getPayItems() {
		return this.payItems;
	}

	public void setPayItems(List items) {
		this.payItems = items;
	}

	public boolean isPaymentPending() {
		return this.paymentPending;
	}

	public void setPaymentPending(boolean flag) {
		this.paymentPending = flag;
	}

	/**
	 * Paid ids are stored per class id of the current course, so a current course must be set; an
	 * empty cache is refilled for that course.
	 */
	public List getPaidCourses() {
		if (this.paidCourses.size() <= 0)
			this.paidCourses = AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.getCourseMyClass(
							getCurrentCourse(
									CrashApplication.getInstance()
											.getApplicationContext())
									.getClassId());
		return this.paidCourses;
	}

	public int countPaidCourses() {
		return getPaidCourses().size();
	}

	public String getPaidCoursesString() {
		StringBuilder sb = new StringBuilder();
		List list = getPaidCourses();
		for (int i = list.size() - 1; i >= 0; i--) {
			sb.append((String) list.get(i) + ",");
		}
		if (sb.length() > 0) {
			return sb.toString().substring(0, sb.length() - 1);
		}
		return "";
	}

	/**
	 * Marks a payment as pending, then empties both the cache and the stored list for the current
	 * course.
	 */
	public void clearPaidCourses() {
		setPaymentPending(true);
		this.paidCourses.clear();
		AppPreferences.getInstance(
				CrashApplication.getInstance().getApplicationContext())
				.clearCourseMyClass(
						getCurrentCourse(
								CrashApplication.getInstance()
										.getApplicationContext()).getClassId());
	}

	public boolean containsPaidCourse(String courseId) {
		for (String course : (List<String>) getPaidCourses()) {
			if (course.equals(courseId))
				return true;
		}
		return false;
	}

	/**
	 * A class is hidden only when some paid ids exist and bzNum is not among them: paid ["5"]
	 * hides "6", and with no paid ids nothing is hidden.
	 */
	public boolean isClassHidden(String bzNum) {
		return countPaidCourses() > 0 && !containsPaidCourse(bzNum);
	}

	/**
	 * The loop does not stop at a match, so the last matching index is the one removed. After
	 * removal, the list is saved for the current course and a payment is marked pending.
	 */
	public void removePaidCourse(String courseId) {
		if ((courseId == null) || (courseId.equals("")))
			return;
		int position = -1;
		for (int i = 0; i < countPaidCourses(); i++) {
			if (getPaidCourses().get(i).equals(courseId)) {
				position = i;
			}
		}
		if (position != -1) {
			this.paidCourses.remove(position);
			AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.setCourseMyClass(
							getCurrentCourse(
									CrashApplication.getInstance()
											.getApplicationContext())
									.getClassId(), getPaidCoursesString());
			setPaymentPending(true);
		}
	}

	/**
	 * Duplicates and null or empty ids are ignored. A new id is saved for the current course and
	 * marks a payment pending.
	 */
	public void addPaidCourse(String courseId) {
		if ((courseId == null) || (courseId.equals("")))
			return;
		if (!containsPaidCourse(courseId)) {
			this.paidCourses.add(courseId);
			AppPreferences.getInstance(
					CrashApplication.getInstance().getApplicationContext())
					.setCourseMyClass(
							getCurrentCourse(
									CrashApplication.getInstance()
											.getApplicationContext())
									.getClassId(), getPaidCoursesString());
			setPaymentPending(true);
		}
	}

	/**
	 * These adapters map onto preference entries with other names: this pair uses the typeface
	 * size, and the next ones use the auto-skip, auto-show-answer and recite settings.
	 */
	public void setSessionKey(Context context, String value) {
		AppPreferences.getInstance(context).setTypefaceSize(value);
	}

	public String getSessionKeyValue(Context context) {
		return AppPreferences.getInstance(context).getTypefaceSize();
	}

	public void setNotifyEnabled(Context context, boolean enabled) {
		AppPreferences.getInstance(context).setAutoSkipToNext(enabled);
	}

	public void setSoundEnabled(Context context, boolean enabled) {
		AppPreferences.getInstance(context).setAutoShowAnswer(enabled);
	}

	public void setVibrateEnabled(Context context, boolean enabled) {
		AppPreferences.getInstance(context).setReciteQues(enabled);
	}

	public boolean isNotifyEnabled(Context context) {
		return AppPreferences.getInstance(context).isAutoSkipToNext();
	}

	public boolean isSoundEnabled(Context context) {
		return AppPreferences.getInstance(context).isAutoShowAnswer();
	}

	/**
	 * The font size value is stored as the theme option, and the refresh interval below as the
	 * e-book theme option.
	 */
	public void setFontSizeValue(Context context, int value) {
		AppPreferences.getInstance(context).setThemeOption(value);
	}

	public int getFontSizeValue(Context context) {
		return AppPreferences.getInstance(context).getThemeOption();
	}

	public void setRefreshInterval(Context context, int value) {
		AppPreferences.getInstance(context).setEbookThemeOption(value);
	}

	public int getRefreshInterval(Context context) {
		return AppPreferences.getInstance(context).getEbookThemeOption();
	}

	public void saveStringPair(Context context, String first, String second) {
		AppPreferences.getInstance(context).setValue(first, second);
	}

	public String getStringValue(Context context, String key) {
		return AppPreferences.getInstance(context).getValueByKey(key);
	}

	/**
	 * The result is the WebView's default agent, then a space, "examapp/" and the stored version
	 * name.
	 */
	public String buildUserAgent(Context context, WebView wv) {
		String userAgent = wv.getSettings().getUserAgentString()
				+ " examapp/"
				+ AppPreferences.getInstance(context).getVersionName();
		return userAgent;
	}

	/**
	 * The context must be an Activity, since it is cast to read display metrics. contentType 1
	 * loads text as HTML, 2 first wraps it with the point.css asset, and 3 loads it as a URL; any
	 * other value loads nothing.
	 */
	public void configureWebView(WebView wv, Context context, String text,
			int contentType) {
		String userAgent = buildUserAgent(context, wv);
		wv.getSettings().setUserAgentString(userAgent);
		WebSettings webSettings = wv.getSettings();
		webSettings.setBlockNetworkImage(false);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setNeedInitialFocus(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wv.setVerticalScrollBarEnabled(false);
		wv.setVerticalScrollbarOverlay(false);
		wv.setHorizontalScrollBarEnabled(false);
		wv.setHorizontalScrollbarOverlay(false);
		wv.setBackgroundColor(0);
		// Of the two wide-viewport calls, this later one is the setting in effect.
		webSettings.setUseWideViewPort(true);
		webSettings.setCacheMode(1);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		String dbpath = context.getFilesDir().getAbsolutePath()
				+ "APP_CACAHE_DIRNAME";
		webSettings.setDatabasePath(dbpath);
		webSettings.setAppCachePath(dbpath);
		wv.setHorizontalScrollBarEnabled(false);
		wv.setVerticalScrollBarEnabled(false);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Only densities 120, 160 and 240 set a default zoom; other densities keep the WebView
		// default.
		if (dm.densityDpi == 120) {
			webSettings
					.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.CLOSE);
		} else if (dm.densityDpi == 160) {
			webSettings
					.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.MEDIUM);
		} else if (dm.densityDpi == 240) {
			webSettings
					.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.FAR);
		}
		if (contentType == 1) {
			wv.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		} else if (contentType == 2) {
			AppHelper jsoupUtil = new AppHelper();
			text = jsoupUtil.wrapHtml(text, "file:///android_asset/point.css");
			wv.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		} else if (contentType == 3)
			wv.loadUrl(text);
	}

	/**
	 * Forwards the payment SDK response to the registered payment screen; if none is registered,
	 * the response is dropped.
	 */
	public void handleWxResponse(BaseResp resp) {
		if (this.paymentActivity != null)
			this.paymentActivity.onPayResult(resp);
	}

	public void setPaymentActivity(R25_PaymentActivity activity) {
		this.paymentActivity = activity;
	}

	/**
	 * Does nothing until setHomeActivity has registered a home screen.
	 */
	public void refreshHome() {
		if (this.homeActivity != null)
			this.homeActivity.refreshTab();
	}

	public void setHomeActivity(E03_HomeActivity activity) {
		this.homeActivity = activity;
	}

	/**
	 * Stored as an int preference keyed by the class id itself.
	 */
	public void saveCourseCount(Context context, String classId, int courseCount) {
		AppPreferences.getInstance(context).setIntValue(classId, courseCount);
	}

	public int getCourseCountValue(Context context, String classId) {
		return AppPreferences.getInstance(context).getIntValue(classId);
	}

	/**
	 * Only URLs containing the image host string get a size suffix: .../p.jpg with 200 and 100
	 * becomes .../p.jpg_200x100. Other URLs come back unchanged.
	 */
	public String appendImageSize(String url, int width, int height) {
		if (url.contains("img3.examapp.example")) {
			StringBuilder builder = new StringBuilder(url);
			builder.append("_" + width + "x" + height);
			return builder.toString();
		}
		return url;
	}

	/**
	 * Returns true when jumpFlag is a known code and a screen was started, and false otherwise
	 * with nothing started. Codes 201 and 202 open the same course screen: 201 passes param as
	 * courseId with free 0, and 202 passes it as myclassid with free 1. Codes 303, 401 and 102
	 * send a guest to the login screen instead.
	 */
	public boolean jumpToPage(Activity activity, int jumpFlag, String param) {
		Intent intent;

		switch (jumpFlag) {
		case 201:// 付费课程
			intent = new Intent(activity, NR10_CourseDetailsActivity.class);
			intent.putExtra("free", 0);
			intent.putExtra("courseId", param);
			intent.putExtra("myclassid", "0");
			intent.putExtra("teacherid", "0");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;
		case 202:// 免费课程
			intent = new Intent(activity, NR10_CourseDetailsActivity.class);
			intent.putExtra("free", 1);
			intent.putExtra("courseId", "0");
			intent.putExtra("myclassid", param);
			intent.putExtra("teacherid", "0");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;
		case 203:// 电子书
			intent = new Intent(activity, EB01_EBookActivity.class);
			activity.startActivity(intent);
			break;
		case 301:// 离线题库
			intent = new Intent(activity, NQ12_OfflineSubjectActivity.class);
			activity.startActivity(intent);
			break;
		case 302:// VIP题库
			intent = new Intent(activity, VA01_VipQuesListActivity.class);
			activity.startActivity(intent);
			break;
		case 303:
			if (getInstance().isUserProfileEmpty(activity)) {
				intent = new Intent(activity, O01_UserLoginActivity.class);
				activity.startActivity(intent);
				break;
			}
			intent = new Intent(activity, Q25_QuestionPGActivity.class);
			intent.putExtra("data", getCurrentCourse(activity));
			activity.startActivity(intent);
			break;
		case 401:
			if (getInstance().isUserProfileEmpty(activity)) {
				intent = new Intent(activity, O01_UserLoginActivity.class);
			} else {
				intent = new Intent(activity, O06_FeedbackActivity.class);
			}
			activity.startActivity(intent);
			break;
		case 501:// 考试FAQ
			intent = new Intent(activity, C07_ExamFAQ.class);
			intent.putExtra("classId", param);
			activity.startActivity(intent);
			break;
		case 502:// Begin Guide
			intent = new Intent(activity, C13_BeginGuide.class);
			intent.putExtra("linkid", param);
			activity.startActivity(intent);
			break;
		case 503:// 知识点
			intent = new Intent(activity, C14_CorePointActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("linkid", param);
			activity.startActivity(intent);
			break;
		case 504:// 考试考点
			intent = new Intent(activity, C22_ExamCheck.class);
			activity.startActivity(intent);
			break;
		case 100:
			intent = new Intent(activity, O04_PublicWebActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("url", param);
			intent.putExtra("type", 3);
			activity.startActivity(intent);
			break;
		case 101:
			intent = new Intent(activity, C20_NewsDetails.class);
			intent.putExtra("id", param);
			activity.startActivity(intent);
			break;
		case 102:
			if (getInstance().isUserProfileEmpty(activity))
				intent = new Intent(activity, O01_UserLoginActivity.class);
			else
				intent = new Intent(activity, C22_ExamCheck.class);
			activity.startActivity(intent);
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Loaded from preferences on first use; it stays null, and is read again, while none is
	 * stored.
	 */
	public ClassNode getCurrentCourse(Context context) {
		if (this.currentCourse == null)
			this.currentCourse = AppPreferences.getInstance(context)
					.getMarkClass();
		return this.currentCourse;
	}

	public boolean isCurrentCourseEmpty(Context context) {
		return getCurrentCourse(context) == null;
	}

	/** The exam screen keeps itself here, so that the report's back key can close it. */
	public void saveState(Activity activity) {
		this.topActivity = activity;
	}

	/**
	 * Same effect as saveState: the activity becomes topActivity.
	 */
	public void prepareReload(Activity activity) {
		this.topActivity = activity;
	}

	/**
	 * Resets the read book, catalog and free values to their initial empty states.
	 */
	public void clearReadPosition() {
		this.readBookId = "";
		this.readCatalogId = "";
		this.readFree = 0;
	}

	/** True when called again within half a second of the last call. */
	public boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - this.lastClickTime < 500;
		// The time is updated on every call, fast or not, so taps 400 ms apart all count as fast
		// after the first.
		this.lastClickTime = now;
		return fast;
	}

}
