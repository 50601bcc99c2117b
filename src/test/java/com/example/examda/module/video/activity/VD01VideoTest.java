/*
 * Plays a lesson in VD01 and another in NR10's embedded player under Robolectric. Time moves only
 * through this file's idle, which steps the main looper, and the assertions expect player time to
 * advance by exactly the milliseconds idled. The first test fixes the media length, sets Wi-Fi as
 * the active network, then checks pause, layout, seek, end, hint and rate. After each stop it
 * polls the server's study log through loggedTime. The second test takes PlaybackService's shared
 * instance and waits for its paused state before tapping Play.
 */
package com.example.examda.module.video.activity;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.model.PlaybackRecord;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.module.video.model.VideoItem;
import com.example.examda.module.video.videolan.vlc.PlaybackService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A course lesson on Wi-Fi played, paused, sought to near its end and ended; the study time is logged. NR10's embedded player plays after Play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VD01VideoTest {
	@Test
	public void lessonPlaysToTheEndAndLogsStudyTime() throws Exception {
		Context c = login(2);
		// Read as the media length in milliseconds, set before VD01 starts. The length label is
		// 0:20, and the end arrives after seeking to 10000 ms and idling 10500 ms.
		System.setProperty("libvlc.length", "20000");
		// A connected, active Wi-Fi network is in place before VD01 is built. The test then
		// expects playback to be running with no tap.
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		String url = "http://files.learnhub.example/video/7101.mp4";
		// One course, 7001, with a single lesson, 7101, whose url equals the intent's "url" extra.
		// 7101 is the lesson that loggedTime looks up.
		VideoItem course = new VideoItem("7001", "初级会计实务精讲班", "", null);
		course.addChild(new VideoItem("7101", "第1讲 会计概述", url, null));
		List<VideoItem> data = new ArrayList<VideoItem>();
		data.add(course);
		// The ArrayList is cast so the Serializable overload of putExtra is chosen.
		Intent intent = new Intent(c, VD01_VideoActivity.class).putExtra("type", 1).putExtra("url", url)
				.putExtra("data", (java.io.Serializable) data);
		VD01_VideoActivity a = Robolectric.buildActivity(VD01_VideoActivity.class, intent).setup().get();
		// Runs the tasks already posted without moving time, so isPlaying reflects the start
		// alone.
		idle(0);
		assertTrue(a.player.isPlaying());
		// 2000 ms idled before the pause puts the position at 0:02. That is the time the log must
		// then read.
		idle(2000);
		View screen = a.getWindow().getDecorView();
		assertTrue(seen(screen, "第1讲 会计概述") != null);
		tapIcon(a.findViewById(R.id.vd_01_play));
		assertFalse(a.player.isPlaying());
		// loggedTime returns whatever it last found, so a mismatch shows the actual logged time
		// rather than just failing.
		assertEquals("0:02", loggedTime(c, "0:02"));
		png(a, "VD01_paused");
		TextView length = seen(screen, "0:20"), speed = seen(screen, "1.0x");
		assertTrue(seen(screen, "0:02") != null && length != null && speed != null);
		// getLeft plus getTotalPaddingLeft is where the speed text starts. It must lie right of
		// the length label's right edge.
		assertTrue(speed.getLeft() + speed.getTotalPaddingLeft() > length.getRight()); // "0:20" and "1.0x" apart

		SeekBar bar = (SeekBar) a.findViewById(R.id.vd_01_seekbar);
		// ProgressBar's setProgressInternal takes (progress, fromUser, animate). It is called by
		// reflection because setProgress reports fromUser as false, and here the seek bar's
		// listener must see a user change.
		ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, bar, "setProgressInternal",
				ClassParameter.from(int.class, 15000), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
		// 15000 on the bar is expected to seek the 20000 ms lesson to 10000 ms; that mapping is
		// VD01's own.
		assertEquals(10000, a.player.getTime());
		tapIcon(a.findViewById(R.id.vd_01_play));
		// From 10000 ms, 10500 ms carries past the 20000 ms end with 500 ms to spare.
		idle(10500);
		assertFalse(a.player.isPlaying());
		View hint = a.findViewById(R.id.vd_01_hint);
		// isShown alone passes for a view that was never laid out, so a width above zero is
		// required too.
		assertTrue(hint.isShown() && hint.getWidth() > 0);
		assertEquals("0:20", loggedTime(c, "0:20"));
		speed.performClick(); // the label shows the rate the player runs at
		// The rate is read from the libvlc MediaPlayer held in a.player's "player" field. The
		// label is therefore compared with the real rate rather than a fixed text.
		float rate = ((org.videolan.libvlc.MediaPlayer) ReflectionHelpers.getField(a.player, "player")).getRate();
		assertEquals(rate + "x", speed.getText().toString());
	}

	@Test
	public void courseDetailPlayerPlaysOnAfterPlay() throws Exception {
		Context c = login(2);
		NR10_CourseDetailsActivity d = Robolectric.buildActivity(NR10_CourseDetailsActivity.class, new Intent(c, NR10_CourseDetailsActivity.class)
				.putExtra("free", 0).putExtra("courseId", "7001").putExtra("myclassid", "0").putExtra("teacherid", "0")).setup().get();
		// the lesson loads, plays and pauses on its first time update, showing the Play button
		PlaybackService player = PlaybackService.getInstance();
		// Waits until the first time update has paused the player, so the Play button is present.
		until(() -> player.getState() == PlaybackService.STATE_PAUSED);
		View play = d.findViewById(R.id.player_button_retry);
		png(d, "NR10_player");
		// Captured while paused, so the 2000 ms idle after Play must add exactly 2000 to it.
		long time = player.getTime();
		tapIcon(play);
		idle(2000);
		assertTrue(player.isPlaying());
		assertEquals(time + 2000, player.getTime());
	}

	/** Taps an icon (a control without a word) that is shown on the screen. */
	private static void tapIcon(View icon) {
		// performClick works even on a hidden or unlaid view, so visibility and size are asserted
		// first.
		assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
		icon.performClick();
	}

	/**
	 * Takes milliseconds and steps the main looper. This file uses it instead of Screens.idle.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The time logged on the server for lesson 7101, waiting a while for the report thread to send this one. */
	private static String loggedTime(Context c, String expected) throws InterruptedException {
		String time = null;
		// Up to 30 rounds, 100 ms of real time apart, about 3 s in all. The report thread runs in
		// real time, so looper idling alone cannot wait for it.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			// Runs whatever the report posted back to the main looper before the log is read.
			idle(0);
			for (PlaybackRecord r : (List<PlaybackRecord>) new MyClassApi().getStudyLog(c, 0).obj)
				if ("7101".equals(r.getDCourseId())) time = r.getPlayTime();
			if (expected.equals(time)) break;
		}
		// May return an older time, or null when no record for 7101 exists yet.
		return time;
	}
}
