/*
 * Each test resets the server and the app's singletons in fresh, then builds activities itself
 * with Robolectric. run hands the app time by mixing real sleeps with main-looper idling. next
 * takes the intent the previous screen started, checks its class and builds that screen, so
 * screens are chained by hand. courseChoice and home chain the launcher, the course choice, the
 * area choice and home, tapping texts and saving pictures, and home is reused by other test
 * classes. The tests then check dialogs, popups, tabs, a scanned code and the image viewer through
 * their shadows.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.Screens;
import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.server.ApiServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * From the launcher (E01) against the API server stand-in: the guide, the course and
 * area choices, the home tabs, a scanned code and the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // courseAddedOnceSignedIn first: its count of the signed-in user's courses does not hold after the other tests here
public class StartJobsTest {

	@Before
	public void fresh() throws Exception {
		// Every test begins with the local server up.
		ApiServer.startAsProxy();
		// the app's singletons outlive one test's application
		for (Class<?> c : new Class<?>[] { AppPreferences.class, SessionManager.class })
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					// Only static fields whose type is the class itself are cleared, which drops
					// the instance left by an earlier test. setAccessible lets a private field be
					// written.
					f.setAccessible(true);
					f.set(null, null);
				}
	}

	/** Lets requests answer and the main looper run for about ms. */
	static void run(int ms) throws InterruptedException {
		// run works in whole 100 ms steps, rounded up: run(2500) is 25 steps and run(250) is 3.
		// The looper's clock moves by the same amount as the sleeps.
		for (int t = 0; t < ms; t += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Builds the screen that from started last, which must be cls. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent is taken off the shadow. A different screen fails here with both class names;
		// if nothing was started, getComponent throws on null.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}


	/** Starts the app after its guide was seen; the update check leads to the course choice. */
	static E10_SelectClustersActivity courseChoice() throws Exception {
		// The first test leaves the edition version unsaved and gets the guide. Saved here, the
		// guide is skipped.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveEditionVersion();
		E01_AccessActivity access = Robolectric.buildActivity(E01_AccessActivity.class).setup().get();
		run(2500);
		E10_SelectClustersActivity clusters = next(access, E10_SelectClustersActivity.class);
		run(1500);
		return clusters;
	}

	/** Course and area chosen through their screens; returns the home screen. */
	public static E03_HomeActivity home() throws Exception {
		E10_SelectClustersActivity clusters = courseChoice();
		// Pictures are taken on the way, so every caller of home() rewrites these files.
		png(clusters, "start-course-choice");
		tap(clusters, "初级会计职称");
		E11_SelectCityActivity cities = next(clusters, E11_SelectCityActivity.class);
		run(1500);
		png(cities, "start-areas");
		tap(cities, "北京");
		E03_HomeActivity home = next(cities, E03_HomeActivity.class);
		run(1500);
		return home;
	}

	@Test
	public void firstStartShowsTheGuideThenTheCourseChoice() throws Exception {
		E01_AccessActivity access = Robolectric.buildActivity(E01_AccessActivity.class).setup().get();
		run(2500);
		E08_WebWelcomeActivity guide = next(access, E08_WebWelcomeActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.web_guide_pager);
		// The guide has three pages; index 2 is the last one, which holds the start button.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		run(300);
		png(guide, "start-guide");
		// The button sits in the third page fragment's view, reached through the activity's
		// fragments list.
		seen(guide.fragments.get(2).getView(), "立即体验").performClick();
		Intent intent = shadowOf(guide).getNextStartedActivity();
		assertEquals(E10_SelectClustersActivity.class.getName(), intent.getComponent().getClassName());
		// -1 as the default tells a missing extra apart from the expected 0.
		assertEquals(0, intent.getIntExtra("type", -1));
	}

	@Test
	public void returningUserIsLoggedInAndGoesHome() throws Exception {
		// Course and area are set but nobody is logged in; the stored login below is the only
		// account data the launcher has.
		Screens.login(0); // the stand-in; 初级会计职称 in 北京 chosen before, nobody logged in
		AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		prefs.saveEditionVersion();
		prefs.setLoginUser("13800000000");
		prefs.setLoginInfo("13800000000", "123456");
		prefs.setLoginUserType("ZHANGHAO");
		E01_AccessActivity access = Robolectric.buildActivity(E01_AccessActivity.class).setup().get();
		run(2500);
		// With the edition saved and an area chosen, the launcher goes straight to home, not to
		// the course choice.
		E03_HomeActivity home = next(access, E03_HomeActivity.class);
		run(1500);
		seen(home.findViewById(R.id.tabHost), "我的").performClick();
		run(1000);
		png(home, "start-returning");
		// The user's name on the mine tab shows that the sign-in happened.
		assertTrue(seen(home.getWindow().getDecorView(), "考生小王") != null);
	}

	@Test
	public void courseChosenThenSwitchedInTheTitleBarPopup() throws Exception {
		E03_HomeActivity home = home();
		// Tapping the course in home() stored class id 11.
		assertEquals("11", SessionManager.getInstance().getCurrentCourse(home).getClassId());
		Activity news = home.getLocalActivityManager().getCurrentActivity();
		assertTrue(seen(news.findViewById(R.id.title_bar), "初级会计职称") != null);
		// Tapping the title bar opens a popup, which is then read from the application's shadow as
		// the latest popup window.
		news.findViewById(R.id.title_bar).performClick();
		run(1000);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		Screens.png(popup.getContentView().getRootView(), "start-popup");
		seen(popup.getContentView(), "一级建造师").performClick();
		// The new id 21 is stored at once, before any idling, and the popup is already closed.
		assertEquals("21", SessionManager.getInstance().getCurrentCourse(home).getClassId());
		assertTrue(!popup.isShowing());
	}

	@Test
	public void courseAddedOnceSignedIn() throws Exception {
		E03_HomeActivity home = home(); // a guest chooses 初级会计职称
		seen(home.findViewById(R.id.tabHost), "我的").performClick();
		run(500);
		Activity mine = home.getLocalActivityManager().getCurrentActivity();
		tap(mine, "登录 / 注册");
		// The login screen is read from home's started activities, not from the tab's activity.
		Activity login = Screens.next(home);
		((TextView) login.findViewById(R.id.editText1)).setText("13900000000");
		((TextView) login.findViewById(R.id.editText2)).setText("654321");
		tap(login, "登录");
		// waitFor idles until login finishes itself, or fails after about 7.5 s.
		Screens.waitFor(login::isFinishing);
		mine.findViewById(R.id.my_pron_btn_cluster).performClick();
		E10_SelectClustersActivity clusters = (E10_SelectClustersActivity) Screens.next(home);
		png(clusters, "start-signed-in");
		// The title counts the chosen exams: (1) before editing and (2) after one more is added in
		// edit mode.
		assertTrue(seen(clusters.findViewById(R.id.title_container1), "已选考试\t(1)") != null);
		tap(clusters, "编辑");
		tap(clusters, "一级建造师");
		png(clusters, "start-added");
		assertTrue(seen(clusters.findViewById(R.id.title_container1), "已选考试\t(2)") != null);
		assertTrue(seen(clusters.findViewById(R.id.cluster_layout), "一级建造师") != null);
	}

	@Test
	public void locatedAreaIsOfferedAndChosen() throws Exception {
		// A province is set through a system property for this test only; finally clears it even
		// when an assertion fails.
		System.setProperty("location.province", "广东省");
		try {
			E10_SelectClustersActivity clusters = courseChoice();
			tap(clusters, "初级会计职称");
			E11_SelectCityActivity cities = next(clusters, E11_SelectCityActivity.class);
			run(1500);
			TextView located = seen(cities.getWindow().getDecorView(), "广东");
			// seen returns the first match in tree order, so this checks that the location view is
			// that first match.
			assertEquals(R.id.location_view, located.getId());
			located.performClick();
			// Clicking the located area stores area id 20 at once.
			assertEquals("20", SessionManager.getInstance().getStudyInfo(cities).getId());
			next(cities, E03_HomeActivity.class);
		} finally {
			System.clearProperty("location.province");
		}
	}

	@Test
	public void locationPromptKeepsTheUpdateOfferAndSwitchesTheArea() throws Exception {
		System.setProperty("location.province", "广东省");
		try {
			E03_HomeActivity home = home();
			List<Dialog> shown = new ArrayList<Dialog>();
			// getShownDialogs also lists dialogs that were dismissed, so only those still showing
			// are kept.
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d.isShowing()) shown.add(d);
			// the update offer stays under the location prompt
			assertEquals(2, shown.size());
			// In shown order, the update offer came first and the location prompt second.
			assertTrue(seen(shown.get(0).getWindow().getDecorView(), "立即更新") != null);
			View prompt = shown.get(1).getWindow().getDecorView();
			Screens.png(prompt, "start-prompt");
			assertTrue(seen(prompt, "定位显示您在广东，") != null);
			seen(prompt, "切换").performClick();
			Intent choose = shadowOf(home).getNextStartedActivity();
			assertEquals(E11_SelectCityActivity.class.getName(), choose.getComponent().getClassName());
			// Choosing to switch starts the area choice but leaves the update offer showing.
			assertTrue(shown.get(0).isShowing());
		} finally {
			System.clearProperty("location.province");
		}
	}

	@Test
	public void homeSwitchesTabsAndBackTwiceLeaves() throws Exception {
		E03_HomeActivity home = home();
		ViewGroup content = (ViewGroup) home.findViewById(2131361866);
		assertEquals(1, content.getChildCount());
		png(home, "start-home-news");
		// a guest's courses and question bank
		seen(home.findViewById(R.id.tabHost), "课程").performClick();
		run(500);
		png(home, "start-home-courses");
		seen(home.findViewById(R.id.tabHost), "题库").performClick();
		run(500);
		png(home, "start-questions");
		View bar = home.getLocalActivityManager().getCurrentActivity().findViewById(R.id.title_bar);
		int words = seen(bar, "初级会计职称").getCurrentTextColor(), ground = ((ColorDrawable) bar.getBackground()).getColor();
		// The title text must have a contrast ratio of at least 4.5 against the bar's plain
		// colour. The cast fails if the bar's background is not a ColorDrawable.
		assertTrue(contrast(words, ground) >= 4.5);
		seen(home.findViewById(R.id.tabHost), "我的").performClick();
		run(500);
		assertTrue(home.getLocalActivityManager().getCurrentActivity() instanceof E07_MyPronActivity);
		png(home, "start-mine");
		// One event object is sent each time, and it is only ever a DOWN, never an UP.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		// The first back leaves the mine tab and returns to the news screen.
		assertTrue(home.getLocalActivityManager().getCurrentActivity() instanceof E12_InformationActivity);
		home.dispatchKeyEvent(back);
		// On the first tab, one back does not finish home; the next back does.
		assertTrue(!home.isFinishing());
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
	}

	/** The contrast ratio of two colours (WCAG), from 1 to 21. */
	static double contrast(int a, int b) {
		double[] l = new double[2];
		for (int i = 0; i < 2; i++)
			for (int k = 0, c = i == 0 ? a : b; k < 3; k++) {
				// k = 0, 1, 2 picks red, green and blue by shifting 16, 8 and 0 bits; alpha is
				// ignored.
				double v = (c >> (16 - 8 * k) & 255) / 255.0;
				// Each channel is made linear (values up to 0.03928 divided by 12.92, larger ones
				// raised to the power 2.4) and weighted. The sums are relative luminances from 0
				// to 1.
				l[i] += new double[] { .2126, .7152, .0722 }[k] * (v <= .03928 ? v / 12.92 : Math.pow((v + .055) / 1.055, 2.4));
			}
		// Example: white 0xFFFFFFFF gives 1 and black gives 0, so (1 + .05) / (0 + .05) = 21.
		// Equal colours give 1, and swapping the arguments gives the same ratio.
		return (Math.max(l[0], l[1]) + .05) / (Math.min(l[0], l[1]) + .05);
	}

	@Test
	public void scannedTextCodeShowsTheResult() throws Exception {
		E03_HomeActivity home = home();
		home.findViewById(R.id.tab_mine).performClick();
		run(500);
		E07_MyPronActivity mine = (E07_MyPronActivity) home.getLocalActivityManager().getCurrentActivity();
		// Without media info, ShadowMediaPlayer rejects the beep's data source; an empty info
		// accepts any source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep
		// Opens the scanner just as the mine screen's listener would, with no real view.
		new CaptureNavListener(mine).onClick(null);
		E05_CaptureActivity capture = next(mine, E05_CaptureActivity.class);
		png(capture, "start-capture");
		// the camera's surface comes up
		SurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		// The callbacks are copied first, so one that changes the holder's list cannot break the
		// loop.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()))
			callback.surfaceCreated(holder);
		// the picked picture: a QR code of plain text
		BitMatrix matrix = new QRCodeWriter().encode("EXAMDA-2016", BarcodeFormat.QR_CODE, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 200; y++)
				bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
		final File png = new File(capture.getCacheDir(), "code.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri picked = Uri.parse("content://gallery/images/1");
		// The cursor gives the file path for any column, so whatever column the app asks for, it
		// reads this PNG.
		shadowOf(capture.getContentResolver()).setCursor(picked, new BaseCursor() {
			public int getCount() { return 1; }
			public void registerContentObserver(ContentObserver observer) { }
			public int getColumnIndexOrThrow(String column) { return 0; }
			public boolean moveToFirst() { return true; }
			public String getString(int column) { return png.getPath(); }
			public void close() { }
		});
		capture.findViewById(R.id.capture_gallery_layout).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
		// The gallery pick must use request code 2.
		assertEquals(2, pick.requestCode);
		shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// 3 s of looper time for the decode and for starting the result screen.
		run(3000);
		E06_ScanResultsActivity result = next(capture, E06_ScanResultsActivity.class);
		png(result, "start-result");
		// The decoded text must appear in the result's data view, not just anywhere on the screen.
		assertEquals(R.id.scan_results_translate_data, seen(result.getWindow().getDecorView(), "EXAMDA-2016").getId());
	}

	@Test
	public void imagesArePickedAndReturned() throws Exception {
		E03_HomeActivity home = home();
		List<String> none = new ArrayList<String>();
		// Two image addresses are given in one string with && between them, and the list of images
		// selected at the start is empty.
		E04_CoolViewActivity.launch(home, "", "/.233/233/USERIMAGE", 0,
				"http://img.exam-site.example/news/3001.png&&http://img.exam-site.example/news/3003.png", none, 1, 1);
		E04_CoolViewActivity viewer = next(home, E04_CoolViewActivity.class);
		run(1000);
		png(viewer, "start-images");
		// A height above 200 px shows the pager was laid out with room for an image.
		assertTrue(viewer.findViewById(R.id.hackyViewPager).getHeight() > 200);
		View select = viewer.findViewById(2131362246);
		// Only a DOWN event is sent to the select view, and that alone selects the current image.
		select.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(1, viewer.dataList.size());
		// The counter reads 1/1 after one selection.
		assertTrue(seen(viewer.getWindow().getDecorView(), "1/1") != null);
		tap(viewer, "确定");
		assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
		// The result's data list starts with the first image's address.
		assertEquals("http://img.exam-site.example/news/3001.png", ((List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("data")).get(0));
	}
}
