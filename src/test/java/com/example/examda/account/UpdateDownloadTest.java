/*
 * Drives the start flow through StartJobsTest's helpers to the home screen, then acts on the
 * dialog that is up there. It taps the update button, checks that the offer closes and a progress
 * dialog appears, and then polls the home activity's started intents. The test passes only when a
 * VIEW intent arrives whose data path ends in the new version's file name.
 */
package com.example.examda.account;

import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.Screens;
import com.example.examda.activity.StartJobsTest;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The start's update check offers the new version on home; "update" downloads the APK and opens the installer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class UpdateDownloadTest {

	@Test
	public void updateDownloadsAndInstalls() throws Exception {
		// External storage is reported as mounted before the app starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// fresh() is StartJobsTest's @Before and does not run for this class by itself. Called
		// here, it starts the server and clears the singletons.
		new StartJobsTest().fresh();
		E03_HomeActivity home = StartJobsTest.home();
		// The latest dialog is taken to be the update offer; its picture is saved before any
		// check.
		Dialog offer = ShadowDialog.getLatestDialog();
		Screens.png(offer.getWindow().getDecorView(), "update-offer");
		// an optional update: later only closes the offer
		assertTrue(seen(offer.getWindow().getDecorView(), "以后再说") != null);
		seen(offer.getWindow().getDecorView(), "立即更新").performClick();
		// idle() runs everything already due without moving the looper's clock.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!offer.isShowing());
		// the download's dialog (closed again when the download ends) offers to cancel it
		String progress = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(progress.contains("正在下载新版本") && progress.contains("取消下载"));
		Intent install = null;
		// Up to 100 rounds of 50 ms. Intents other than VIEW are read and dropped. If none
		// arrives, install is null or not VIEW, and the test fails on the next check.
		for (int i = 0; i < 100 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(home).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(install.getData().getPath().endsWith("/3.0.0.apk"));
	}
}
