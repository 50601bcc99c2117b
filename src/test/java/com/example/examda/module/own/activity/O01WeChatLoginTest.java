/*
 * Taps the WeChat button with the WeChat package installed and an auth code in a system property.
 * It runs the activity that the tap started, then pauses and resumes the login screen and expects
 * it to finish with a stored profile.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.example.examda.R;
import com.example.examda.server.ApiServer;
import com.example.examda.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** WeChat login on O01 through the WeChat stand-in (WXEntryActivity gets the code, O01 trades it back on resume). */
@RunWith(RobolectricTestRunner.class)
public class O01WeChatLoginTest {
	@Test
	public void logInWithWeChat() throws Exception {
		ApiServer.startAsProxy();
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// The controller is kept so the lifecycle can be driven again after the entry activity
		// runs.
		ActivityController<O01_UserLoginActivity> controller = Robolectric.buildActivity(O01_UserLoginActivity.class).setup();
		O01_UserLoginActivity login = controller.get();
		shadowOf(login.getPackageManager()).installPackage(wechat);
		// nanoTime makes the code differ on every run.
		System.setProperty("wechat.auth.code", "code" + System.nanoTime());
		tap(login, "微信");
		Intent answer = shadowOf(login).getNextStartedActivity();
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		// Pausing first lets resume run as a real return to the screen.
		controller.pause().resume();
		assertTrue(until(login::isFinishing));
		assertFalse(login.appManager.isUserProfileEmpty(login));
	}
}
