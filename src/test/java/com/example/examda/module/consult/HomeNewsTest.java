package com.example.examda.module.consult;

import com.example.examda.Screens;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.model.ClassNode;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** From the home screen: E03's news tab (E12) shows the exam's news and its category grid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeNewsTest {
	/** The home news tab shows the exam's news rows and its 考点精华 entry opens C14; its banner pages on every 5 s until the home screen is closed. */
	@Test
	public void newsTab() throws Exception {
		login(1);
		ActivityController<E03_HomeActivity> controller = Robolectric.buildActivity(E03_HomeActivity.class).setup();
		E03_HomeActivity home = controller.get();
		idle(20);
		Activity e12 = home.getLocalActivityManager().getCurrentActivity();
		png(home, "e12");
		assertNotNull(seen(e12.getWindow().getDecorView(), "初级会计实务备考经验分享"));
		// the title's right button names the study area (BaseActivity.setupBackButton)
		assertNotNull(seen(e12.getWindow().getDecorView(), "北京"));
		Screens.tapRow(e12, "考点精华");
		assertTrue(next(home) instanceof C14_CorePointActivity);
		ViewPager banner = e12.findViewById(R.id.viewPgr_consult);
		int page = banner.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(page + 1, banner.getCurrentItem());
		home.finish();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		page = banner.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(page, banner.getCurrentItem());
	}

	/** From the home news tab: its grid entries and special panel open the weekly, FAQ, guide, exam check, calendar and special topic screens, each showing the exam's data; a topic's article opens. */
	@Test
	public void categoryScreens() throws Exception {
		login(1);
		E03_HomeActivity home = Robolectric.buildActivity(E03_HomeActivity.class).setup().get();
		idle(20);
		Activity e12 = home.getLocalActivityManager().getCurrentActivity();
		String[][] entries = { { "考试周刊", "初级会计实务备考经验分享" }, { "考试答疑", "初级会计实务备考经验分享" }, { "新手指南", "报考条件" }, { "考试日历", "官方时间" }, { "考试大纲与真题", "初级会计考试专题" } };
		for (String[] e : entries) {
			Screens.tapRow(e12, e[0]);
			Activity screen = next(home);
			png(screen, "e12-" + screen.getClass().getSimpleName());
			assertNotNull(e[0], seen(screen.getWindow().getDecorView(), e[1]));
			if (e[0].equals("考试答疑")) {
				// an answer of the FAQ list opens in C08 under its title
				Screens.tapRow(screen, e[1]);
				assertNotNull(seen(next(screen).findViewById(R.id.c08_title), e[1]));
			}
			if (e[0].equals("考试大纲与真题")) {
				// the topic's section lists its articles; one opens in C20
				Screens.tapRow(screen, "报名时间公布");
				assertEquals("2016年初级会计职称考试报名通知", ReflectionHelpers.getField(next(screen), "title"));
			}
		}
		// the exam check with one stored link opens it in its shown web view
		Screens.tapRow(e12, "成绩查询");
		Activity c22 = next(home);
		WebView web = c22.findViewById(R.id.c22_webview);
		View page = c22.findViewById(R.id.c22_showweb);
		assertTrue(web.isShown() && page.getHeight() > 400);
		assertEquals("http://m.exam-site.example/bm/102", shadowOf(web).getLastLoadedUrl());
	}

	/** The home news tab switched to 一级建造师 (two news items: no banner, no course row, no special topic) loads its categories without a crash. */
	@Test
	public void switchToCourseWithoutBanners() throws Exception {
		Application app = login(1);
		ActivityController<E03_HomeActivity> controller = Robolectric.buildActivity(E03_HomeActivity.class).setup();
		idle(20);
		ClassNode other = new ClassNode();
		other.setClassId("21");
		other.setCourseClassId("204");
		other.setNewsClassId("104");
		other.setClassCname("一级建造师");
		SessionManager.getInstance().setCurrentCourse(app, other);
		controller.pause().resume();
		idle(20);
		Activity e12 = controller.get().getLocalActivityManager().getCurrentActivity();
		assertNotNull(seen(e12.getWindow().getDecorView(), "一级建造师"));
		assertNotNull(seen(e12.findViewById(R.id.grid_consult), "网校课程"));
		assertEquals(View.GONE, e12.findViewById(R.id.special_panel).getVisibility());
		png(controller.get(), "e12-yjjzs");
	}
}
