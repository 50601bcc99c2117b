package com.example.examda.module.own.activity;

import static com.example.examda.module.own.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.examda.R;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: after a Weibo login O20 completes the account (an empty field refused with its hint); the user is then an account user. */
@RunWith(RobolectricTestRunner.class)
public class O20CompleteInfoTest {
	@Test
	public void completeInfoAfterThirdPartyLogin() throws Exception {
		ApiServer.startAsProxy();
		System.setProperty("weibo.uid", "wb" + System.nanoTime());
		System.setProperty("weibo.access_token", "token3");
		O01_UserLoginActivity login = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
		login.findViewById(R.id.imageView4).performClick();
		assertTrue(until(login::isFinishing));

		O20_CompleteInfoActivity info = Robolectric.buildActivity(O20_CompleteInfoActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		String email = "w" + System.nanoTime() % 1000000 + "@mail.example";
		info.emailEdit.setText(email);
		info.findViewById(R.id.confirmbtn).performClick();
		assertTrue(Ui.shown(info.addressEdit.getHint().toString()));
		info.addressEdit.setText("secret15");
		info.findViewById(R.id.confirmbtn).performClick();
		assertTrue(until(info::isFinishing));
		assertTrue(info.appManager.getUserProfile(info).isProfileComplete());
		assertEquals(email, info.appManager.getUserProfile(info).getUserName());
	}
}
