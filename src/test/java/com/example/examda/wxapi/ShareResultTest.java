/*
 * Installs a package named com.tencent.mm in Robolectric's package manager before anything else.
 * It then shares article 3001 from C20 to 微信好友 through the share panel dialog. Finally it starts
 * by hand the WXEntryActivity intent that C20 sent, and checks the toast, that the activity
 * finishes, and that total points rose by 2.
 */
package com.example.examda.wxapi;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.example.examda.R;
import com.example.examda.Screens;
import com.example.examda.api.NewsApi;
import com.example.examda.module.consult.activity.C20_NewsDetails;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An article (C20) shared to WeChat friends through the share panel comes back to WXEntryActivity, which reports it; the news share task's points follow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareResultTest {

	@Test
	public void weChatShareComesBackWithPoints() throws Exception {
		Application app = login(1);
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// Only the package name is filled in. Robolectric's installPackage makes the package
		// manager report it as installed.
		shadowOf(app.getPackageManager()).installPackage(wechat);
		// Points are read before sharing, so the check is relative to this user's current total.
		int before = points(app);
		C20_NewsDetails article = start(C20_NewsDetails.class, new Intent(app, C20_NewsDetails.class).putExtra("id", "3001").putExtra("type", 1));
		article.findViewById(R.id.lyShareBtn).performClick();
		// Lets the dialog show, so getLatestDialog returns the share panel.
		idle(5);
		Dialog panel = ShadowDialog.getLatestDialog();
		View sheet = panel.getWindow().getDecorView();
		assertNotNull(seen(sheet, "取消"));
		Screens.png(sheet, "share_panel");
		seen(sheet, "微信好友").performClick();
		idle(5);

		// The intent is read, not run. It is started below so that WXEntryActivity handles exactly
		// what the share sent.
		Intent answer = shadowOf(article).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		WXEntryActivity entry = start(WXEntryActivity.class, answer);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
		// until returns whether the condition came true in time, so a points total that never
		// reaches before + 2 fails here.
		assertTrue(until(() -> points(app) == before + 2));
	}

	private static int points(Application app) {
		// Parses the string form of obj, so any answer that is not a number throws
		// NumberFormatException.
		return Integer.parseInt(String.valueOf(new NewsApi().loadTotalIntegral(app).obj));
	}

}
