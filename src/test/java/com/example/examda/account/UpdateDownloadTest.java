package com.example.examda.account;

import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.example.examda.api.AccountApi;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J07: the update check keeps the new version; "update" downloads the APK and opens the installer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateDownloadTest {

	@Test
	public void updateDownloadsAndInstalls() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ApiServer.startAsProxy();
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		new AccountApi().checkAppUpdate(screen);
		SessionManager.getInstance().showUpgradeDialog(screen);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog offer = ShadowDialog.getLatestDialog();
		// an optional update: later only closes the offer
		assertTrue(seen(offer.getWindow().getDecorView(), "以后再说") != null);
		seen(offer.getWindow().getDecorView(), "立即更新").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!offer.isShowing());
		// the download's dialog (closed again when the download ends) offers to cancel it
		String progress = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(progress.contains("正在下载新版本") && progress.contains("取消下载"));
		Intent install = null;
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(screen).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(install.getData().getPath().endsWith("/3.0.0.apk"));
	}
}
