package com.example.examda.module.own.activity;

import static com.example.examda.module.own.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.examda.R;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: a Weibo account (sign-in stand-in) logs in on O01; the new third-party user is sent on to complete the profile (O20). */
@RunWith(RobolectricTestRunner.class)
public class O01WeiboLoginTest {
	@Test
	public void logInWithWeibo() throws Exception {
		ApiServer.startAsProxy();
		System.setProperty("weibo.uid", "wb" + System.nanoTime());
		System.setProperty("weibo.access_token", "token1");
		O01_UserLoginActivity login = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
		login.findViewById(R.id.imageView4).performClick();
		assertTrue(until(login::isFinishing));
		assertFalse(login.appManager.isUserProfileEmpty(login));
		assertFalse(login.appManager.getUserProfile(login).isProfileComplete());
		assertEquals(O20_CompleteInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
