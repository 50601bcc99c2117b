package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * J01..J06 from the launcher (E01) against the API server stand-in: the guide, the course and
 * area choices, the home tabs, a scanned code and the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class StartJobsTest {

	@Before
	public void fresh() throws Exception {
		ApiServer.startAsProxy();
		// the app's singletons outlive one test's application
		for (Class<?> c : new Class<?>[] { AppPreferences.class, SessionManager.class })
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
	}

	/** Lets requests answer and the main looper run for about ms. */
	static void run(int ms) throws InterruptedException {
		for (int t = 0; t < ms; t += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Builds the screen that from started last, which must be cls. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The visible text view showing text, or null. */
	static TextView text(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()))
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = text(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Starts the app after its guide was seen; the update check leads to the course choice. */
	static E10_SelectClustersActivity courseChoice() throws Exception {
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveEditionVersion();
		E01_AccessActivity access = Robolectric.buildActivity(E01_AccessActivity.class).setup().get();
		run(2500);
		E10_SelectClustersActivity clusters = next(access, E10_SelectClustersActivity.class);
		run(1500);
		return clusters;
	}

	/** Course and area chosen through their screens; returns the home screen. */
	static E03_HomeActivity home() throws Exception {
		E10_SelectClustersActivity clusters = courseChoice();
		text(clusters.getWindow().getDecorView(), "初级会计职称").performClick();
		E11_SelectCityActivity cities = next(clusters, E11_SelectCityActivity.class);
		run(1500);
		text(cities.getWindow().getDecorView(), "北京").performClick();
		E03_HomeActivity home = next(cities, E03_HomeActivity.class);
		run(1500);
		return home;
	}

	@Test
	public void j01_firstStartShowsTheGuideThenTheCourseChoice() throws Exception {
		E01_AccessActivity access = Robolectric.buildActivity(E01_AccessActivity.class).setup().get();
		run(2500);
		E08_WebWelcomeActivity guide = next(access, E08_WebWelcomeActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.web_guide_pager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		run(300);
		guide.fragments.get(2).getView().findViewById(R.id.guide_enter).performClick();
		Intent intent = shadowOf(guide).getNextStartedActivity();
		assertEquals(E10_SelectClustersActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("type", -1));
	}

	@Test
	public void j02_courseChosenThenSwitchedInTheTitleBarPopup() throws Exception {
		E03_HomeActivity home = home();
		assertEquals("11", SessionManager.getInstance().getCurrentCourse(home).getClassId());
		home.getLocalActivityManager().getCurrentActivity().findViewById(R.id.title_bar).performClick();
		run(1000);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		text(popup.getContentView(), "一级建造师").performClick();
		assertEquals("21", SessionManager.getInstance().getCurrentCourse(home).getClassId());
		assertTrue(!popup.isShowing());
	}

	@Test
	public void j03_locatedAreaIsOfferedAndChosen() throws Exception {
		System.setProperty("location.province", "广东省");
		try {
			E10_SelectClustersActivity clusters = courseChoice();
			text(clusters.getWindow().getDecorView(), "初级会计职称").performClick();
			E11_SelectCityActivity cities = next(clusters, E11_SelectCityActivity.class);
			run(1500);
			TextView located = (TextView) cities.findViewById(R.id.location_view);
			assertEquals("广东", located.getText().toString());
			located.performClick();
			assertEquals("20", SessionManager.getInstance().getStudyInfo(cities).getId());
			next(cities, E03_HomeActivity.class);
		} finally {
			System.clearProperty("location.province");
		}
	}

	@Test
	public void j04_homeSwitchesTabsAndBackTwiceLeaves() throws Exception {
		E03_HomeActivity home = home();
		ViewGroup content = (ViewGroup) home.findViewById(2131361866);
		assertEquals(1, content.getChildCount());
		home.findViewById(R.id.tab_mine).performClick();
		run(500);
		assertTrue(home.getLocalActivityManager().getCurrentActivity() instanceof E07_MyPronActivity);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertTrue(home.getLocalActivityManager().getCurrentActivity() instanceof E12_InformationActivity);
		home.dispatchKeyEvent(back);
		assertTrue(!home.isFinishing());
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
	}

	@Test
	public void j05_scannedTextCodeShowsTheResult() throws Exception {
		E03_HomeActivity home = home();
		home.findViewById(R.id.tab_mine).performClick();
		run(500);
		E07_MyPronActivity mine = (E07_MyPronActivity) home.getLocalActivityManager().getCurrentActivity();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep
		new CaptureNavListener(mine).onClick(null);
		E05_CaptureActivity capture = next(mine, E05_CaptureActivity.class);
		// the camera's surface comes up
		SurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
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
		assertEquals(2, pick.requestCode);
		shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		run(3000);
		E06_ScanResultsActivity result = next(capture, E06_ScanResultsActivity.class);
		assertEquals("EXAMDA-2016", ((TextView) result.findViewById(R.id.scan_results_translate_data)).getText().toString());
	}

	@Test
	public void j06_imagesArePickedAndReturned() throws Exception {
		E03_HomeActivity home = home();
		List<String> none = new ArrayList<String>();
		E04_CoolViewActivity.launch(home, "", "/.233/233/USERIMAGE", 0,
				"http://img.exam-site.example/news/3001.png&&http://img.exam-site.example/news/3003.png", none, 1, 1);
		E04_CoolViewActivity viewer = next(home, E04_CoolViewActivity.class);
		View select = viewer.findViewById(2131362246);
		select.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(1, viewer.dataList.size());
		viewer.findViewById(R.id.title_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
		assertEquals("http://img.exam-site.example/news/3001.png", ((List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("data")).get(0));
	}
}
