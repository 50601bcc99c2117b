/*
 * Drives a lesson download from purchase to deletion under Robolectric. The r18 helpers log a user
 * in, pay for course 7001 and open R18 through NR10's menu. download() queues one lesson and runs
 * DownloadService on the last start intent until its file is written. The tests then walk D04, D02
 * and VD01 on that state. DownloadManager's queue is one instance shared by every step and every
 * test, so download() always takes the newest item, and the second test clears the queue and its
 * files before it ends.
 */
package com.example.examda.module.down.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.tapRow;
import static com.example.examda.Screens.texts;
import static com.example.examda.module.answerQuestion.activity.Rows.tapIn;
import static com.example.examda.module.answerQuestion.activity.Rows.tapOn;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.activity.R18_DlgTriggerEditActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.server.ApiServer;
import com.example.examda.module.video.activity.VD01_VideoActivity;
import com.example.examda.module.video.videolan.vlc.PlaybackService;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Lesson 7101 queued for download from R18 (NR10's menu 下载), fetched by DownloadService, listed in D04's cached tab (D01), its lessons in D02, played (VD01) and deleted through D02's edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class D04DownloadTest {
	@Test
	public void lessonDownloadedListedPlayedAndDeleted() throws Exception {
		// User 1 is logged in, on Wi-Fi and has paid for 7001 before R18 opens, so the lesson rows
		// can be queued at once.
		R18_DlgTriggerEditActivity r18 = r18(1);
		View r18Screen = r18.getWindow().getDecorView();
		// A later lesson and both quality choices must be on screen before anything is queued.
		assertTrue(seen(r18Screen, "1.2 第2讲 会计要素") != null && seen(r18Screen, "高清") != null && seen(r18Screen, "流畅") != null);
		png(r18, "R18_lessons");
		// Only 1.1 is fetched here; its file is kept so the final delete can be proved on disk.
		File file = download(r18, "1.1 第1讲 会计概述");
		Application app = r18.getApplication();

		// D04 is started with no extras and opens on the downloading tab, which the wait below
		// reads.
		D04_CachePublicActivity d04 = start(D04_CachePublicActivity.class, null);
		View tabs = d04.getWindow().getDecorView();
		// the downloading tab (D03) has nothing left to fetch
		waitFor(() -> seen(tabs, "已完成") != null && seen(tabs, "暂无下载内容") != null);
		png(d04, "D03_downloading");
		tap(d04, "已缓存");
		waitFor(() -> seen(tabs, "初级会计实务精讲班") != null);
		png(d04, "D04_cached");
		tapOn(tabs, "初级会计实务精讲班");
		// next() returns the activity that the tap started, here D02 for the tapped course.
		D02_TowOfflineCachingActivity d02 = (D02_TowOfflineCachingActivity) next(d04);
		View lessons = d02.getWindow().getDecorView();
		waitFor(() -> seen(lessons, "第1讲 会计概述") != null);
		png(d02, "D02_lessons");
		tapOn(lessons, "第1讲 会计概述");

		// The property is set before VD01 is built, because the player must find it when it
		// starts; as a JVM system property it stays set for the rest of the run.
		System.setProperty("libvlc.length", "60000");
		// The tap on the lesson only records an intent; the test checks that it names VD01 and
		// builds VD01 from it.
		Intent toVD01 = shadowOf(app).getNextStartedActivity();
		assertEquals(VD01_VideoActivity.class.getName(), toVD01.getComponent().getClassName());
		start(VD01_VideoActivity.class, toVD01);
		assertTrue(PlaybackService.getInstance().isPlaying());

		// The edit button has to be shown and laid out with a nonzero width, not merely present,
		// before its click counts.
		View edit = d02.findViewById(R.id.title_rightbutton);
		assertTrue(edit.isShown() && edit.getWidth() > 0);
		edit.performClick();
		// Edit mode is given two idle steps before the same row is tapped again, this time to
		// select it for deletion.
		idle(2);
		tapOn(lessons, "第1讲 会计概述");
		tapIn(lessons, "删除");
		// Deleting the only lesson finishes D02 and removes the downloaded file.
		assertTrue(d02.isFinishing());
		assertFalse(file.exists());
	}

	/** As another user: 1.2 in 流畅 and 2.1 in 高清; R18 opened again marks them and adds 1.1 to the same chapter; D02 lists each chapter once; 2.1 deleted. */
	@Test
	public void twoChaptersInTwoQualitiesReopenedAndOneDeleted() throws Exception {
		R18_DlgTriggerEditActivity r18 = r18(2);
		// Each lesson is queued in the quality tapped just before it: 流畅 for 1.2, then 高清 for 2.1.
		tap(r18, "流畅");
		File second = download(r18, "1.2 第2讲 会计要素");
		tap(r18, "高清");
		File asset = download(r18, "2.1 第3讲 资产");
		// R18's 确定 with a lesson already downloaded asks first
		tap(r18, "确定");
		View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertTrue(seen(ask, "部分课程已在下载列表中或已下载") != null);
		png(ask, "R18_confirm");
		// The dialog is dismissed without confirming, so nothing more is queued.
		ShadowDialog.getLatestDialog().dismiss();
		// opened again, a downloaded lesson asks to be deleted, not queued
		R18_DlgTriggerEditActivity again = r18();
		tapRow(again, "1.2 第2讲 会计要素");
		assertTrue(seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍要删除吗") != null);
		// Dismissed again, so 1.2 stays downloaded.
		ShadowDialog.getLatestDialog().dismiss();
		png(again, "R18_again");
		File first = download(again, "1.1 第1讲 会计概述");
		D04_CachePublicActivity d04 = start(D04_CachePublicActivity.class, null);
		View tabs = d04.getWindow().getDecorView();
		tap(d04, "已缓存");
		waitFor(() -> seen(tabs, "初级会计实务精讲班") != null);
		tapOn(tabs, "初级会计实务精讲班");
		D02_TowOfflineCachingActivity d02 = (D02_TowOfflineCachingActivity) next(d04);
		View lessons = d02.getWindow().getDecorView();
		waitFor(() -> seen(lessons, "第3讲 资产") != null && seen(lessons, "第2讲 会计要素") != null && seen(lessons, "第1讲 会计概述") != null);
		// split gives exactly two parts only when the chapter heading occurs once with text after
		// it (three if it occurred twice), so chapter one is listed once even though its lessons
		// came in two qualities and two visits.
		assertEquals(2, texts(lessons).split("第一章 会计概述").length);
		png(d02, "D02_second");
		d02.findViewById(R.id.title_rightbutton).performClick();
		idle(2);
		tapOn(lessons, "第3讲 资产");
		tapIn(lessons, "删除");
		// D02 stays open because other lessons remain, and only 2.1's file is gone.
		assertTrue(seen(lessons, "第3讲 资产") == null && seen(lessons, "第1讲 会计概述") != null && !asset.exists());
		png(d02, "D02_deleted");
		// Files and the singleton queue outlive the test, so they are cleared here.
		first.delete();
		second.delete();
		DownloadManager.getInstance().getQueue().clear();
	}

	/** The user buys 7001 on Wi-Fi; its course detail's menu 下载 (NR10) opens R18: each chapter over its lessons, the qualities. */
	private static R18_DlgTriggerEditActivity r18(int user) throws Exception {
		Application app = login(user);
		// The connectivity shadow reports a connected Wi-Fi network for everything that follows.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		// The order id comes back in the result's obj; the phone number differs per user.
		String order = (String) new StudyApi().addOrder(app, "7001", "", user == 1 ? "13800000000" : "13900000000", "王小明", "北京").obj;
		// The order is marked paid on ApiServer, so 7001 counts as bought when NR10 loads it.
		ApiServer.startAsProxy().setPaid(order);
		return r18();
	}

	/** NR10 of 7001 opened; its menu 下载 opens R18. */
	private static R18_DlgTriggerEditActivity r18() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NR10_CourseDetailsActivity course = start(NR10_CourseDetailsActivity.class, new Intent(app, NR10_CourseDetailsActivity.class)
				.putExtra("free", 0).putExtra("courseId", "7001").putExtra("myclassid", "0").putExtra("teacherid", "0"));
		ViewGroup menu = (ViewGroup) course.findViewById(R.id.circularmenumode);
		// The menu's last child is clicked first, and idle(10) runs the queued work before the 下载
		// row is looked for.
		menu.getChildAt(menu.getChildCount() - 1).performClick();
		idle(10);
		tapRow(course, "下载");
		R18_DlgTriggerEditActivity r18 = (R18_DlgTriggerEditActivity) next(course);
		// 2.1 is in the last chapter, so once it is shown the whole list has loaded.
		waitFor(() -> seen(r18.getWindow().getDecorView(), "2.1 第3讲 资产") != null);
		return r18;
	}

	/** A lesson of R18 tapped is queued; DownloadService fetches it: its file. */
	private static File download(R18_DlgTriggerEditActivity r18, String lesson) throws Exception {
		tapRow(r18, lesson);
		// The toast is the only sign on screen that the tap queued the lesson rather than doing
		// something else.
		assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
		List<DownloadMovieItem> queue = DownloadManager.getInstance().getQueue();
		// Items are read from the tail, so this is the lesson just tapped as long as earlier items
		// stay in the queue.
		DownloadMovieItem item = queue.get(queue.size() - 1);
		Intent start = null;
		// Robolectric records service starts without running them; the loop drains every recorded
		// start and keeps the last one, so the service gets this lesson's intent and no old intent
		// is left for the next call.
		for (Intent next = shadowOf(r18.getApplication()).getNextStartedService(); next != null; next = shadowOf(r18.getApplication()).getNextStartedService()) start = next;
		// The service is created and sent one start command with flags 0 and start id 1, which
		// runs the fetch.
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		waitFor(() -> item.getDownloadState() == 6);
		// The item's order id holds the path of the fetched file, which is read only after its
		// state reads 6.
		File file = new File(item.getOrderId());
		assertTrue(file.length() > 0);
		return file;
	}
}
