/*
 * Taps the QQ button on the login screen with the QQ package installed and the openid and access
 * token set as system properties. It waits for the screen to finish, then opens the personal
 * centre and checks its nickname view.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.example.examda.R;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** QQ login on O01 through the QQ stand-in; the personal centre O09 then shows the new user. */
@RunWith(RobolectricTestRunner.class)
public class O01QqLoginTest {
	@Test
	public void logInWithQq() throws Exception {
		ApiServer.startAsProxy();
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		O01_UserLoginActivity login = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
		// Installing the package makes the app appear present to the login screen's package
		// manager.
		shadowOf(login.getPackageManager()).installPackage(qq);
		System.setProperty("qq.openid", "qq123456789");
		System.setProperty("qq.access_token", "token7");
		tap(login, "QQ");
		assertTrue(until(login::isFinishing));
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		// seen must return the nickname view itself; the expected text ends with the first six
		// characters of the openid set above.
		assertEquals(center.findViewById(R.id.user_center_nickname), seen(center.getWindow().getDecorView(), "用户qq1234"));
	}
}
