/*
 * Drives the Weibo third-party login through O01 and into O20 under Robolectric, then fills O20's
 * fields and submits them. Both tests share weiboLogin, which must run first. It starts the
 * ApiServer proxy, sets the Weibo system properties and taps O01. It then returns the O20 built
 * from the intent O01 started, so O20 gets the same extras it would on a device. Each test then
 * reads the saved profile through the activity's appManager to check whose account the submit
 * produced.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Weibo login (sign-in stand-in) on O01, then the new third-party user is sent to O20, which completes the account
 * (an empty field refused with its hint); the user is then an account user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O20CompleteInfoTest {
	@Test
	public void weiboLoginThenCompleteInfo() throws Exception {
		O20_CompleteInfoActivity info = weiboLogin();
		String email = "w" + System.nanoTime() % 1000000 + "@mail.example";
		info.emailEdit.setText(email);
		// Only the email is filled here, so this submit is expected to be refused, and the refusal
		// names the address field by its own hint.
		tap(info, "提交");
		assertTrue(Ui.shown(info.addressEdit.getHint().toString()));
		info.addressEdit.setText("secret15");
		png(info, "O20");
		tap(info, "提交");
		// The profile checks below only mean something once O20 has finished, which this assertion
		// requires.
		assertTrue(until(info::isFinishing));
		assertTrue(info.appManager.getUserProfile(info).isProfileComplete());
		assertEquals(email, info.appManager.getUserProfile(info).getUserName());
	}

	/** The 学员信息 tab: nickname and student id become the account's name and password, and the login with them closes O20. */
	@Test
	public void studentInfoTab() throws Exception {
		O20_CompleteInfoActivity info = weiboLogin();
		tap(info, "学员信息");
		// The nanoTime suffix, 0 to 9999, keeps the nickname different from earlier runs, so the
		// name check cannot pass on an older account.
		String nick = "周" + System.nanoTime() % 10000;
		info.nicknameEdit.setText(nick);
		info.ageEdit.setText("20240517");
		info.phoneEdit.setText("20240517");
		png(info, "O20_student");
		tap(info, "提交");
		assertTrue(until(info::isFinishing));
		assertEquals(nick, info.appManager.getUserProfile(info).getUserName());
	}

	private static O20_CompleteInfoActivity weiboLogin() throws Exception {
		ApiServer.startAsProxy();
		// A null profile is saved before O01 opens, so the login tap does not start from a user
		// stored by an earlier test.
		SessionManager.getInstance().saveUserProfile(RuntimeEnvironment.getApplication(), null, false);
		// A nanoTime uid differs on every call, so each test reaches O20 as a Weibo user seen for
		// the first time.
		System.setProperty("weibo.uid", "wb" + System.nanoTime());
		System.setProperty("weibo.access_token", "token3");
		O01_UserLoginActivity login = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
		tap(login, "微博");
		assertTrue(until(login::isFinishing));
		// The profile is still incomplete right after the Weibo login; completing it is O20's job,
		// checked in the tests above.
		assertFalse(login.appManager.getUserProfile(login).isProfileComplete());

		// Robolectric records the activity O01 starts instead of launching it, so the queued
		// intent is read back and checked to target O20.
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(O20_CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(O20_CompleteInfoActivity.class, next).setup().get();
	}
}
