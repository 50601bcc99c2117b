package com.example.examda.module.down.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.shows;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.video.activity.VD01_VideoActivity;
import com.example.examda.module.video.videolan.vlc.PlaybackService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J53: lesson 7101 queued for download (as R18 queues it), fetched by DownloadService, listed in D04's tabs, played and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class D04DownloadTest {
	@Test
	public void lessonDownloadedListedPlayedAndDeleted() throws Exception {
		Application app = login(0);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		List<DownloadMovieItem> list = new ArrayList<DownloadMovieItem>();
		list.add(new DownloadMovieItem("7101", "第1讲 会计概述", "第一章 会计概述", "1", "7001", "初级会计实务精讲班", "t1",
				"张老师&&0", "2016", "1", 4, "http://files.learnhub.example/video/7101.mp4"));
		DownloadService.enqueue(app, list);
		Intent start = shadowOf(app).getNextStartedService();
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		File file = new File(list.get(0).getOrderId());
		waitFor(() -> list.get(0).getDownloadState() == 6);
		assertTrue(file.length() > 0);

		D04_CachePublicActivity d04 = Robolectric.buildActivity(D04_CachePublicActivity.class).setup().get();
		d04.findViewById(R.id.main_offline_caching_button).performClick();
		idle(2);
		ListView courses = (ListView) d04.getLocalActivityManager().getCurrentActivity().findViewById(R.id.d01_lecture_cache_list);
		assertEquals(1, courses.getAdapter().getCount());
		courses.getAdapter().getView(0, null, courses).findViewById(R.id.download_media_container).performClick();
		Intent toD02 = shadowOf(app).getNextStartedActivity();
		D02_TowOfflineCachingActivity d02 = Robolectric.buildActivity(D02_TowOfflineCachingActivity.class, toD02).setup().get();
		View lesson = d02.adapter.getChildView(0, 0, true, null, d02.expandableList);
		assertTrue(shows(lesson, "第1讲 会计概述"));
		((ChildViewHolder) lesson.getTag()).container.performClick();

		System.setProperty("libvlc.length", "60000");
		Intent toVD01 = shadowOf(app).getNextStartedActivity();
		assertEquals(VD01_VideoActivity.class.getName(), toVD01.getComponent().getClassName());
		Robolectric.buildActivity(VD01_VideoActivity.class, toVD01).setup();
		idle(2);
		assertTrue(PlaybackService.getInstance().isPlaying());

		d02.findViewById(R.id.title_rightbutton).performClick();
		lesson = d02.adapter.getChildView(0, 0, true, lesson, d02.expandableList);
		((ChildViewHolder) lesson.getTag()).container.performClick();
		d02.findViewById(R.id.d04_batch_cache).performClick();
		assertTrue(d02.isFinishing());
		assertFalse(file.exists());
	}
}
