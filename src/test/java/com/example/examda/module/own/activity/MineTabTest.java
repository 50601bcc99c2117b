/*
 * Starts the mine tab twice with the same intent, first with no stored login and then after
 * Ui.signIn. It checks which texts appear in each state and saves a screenshot of each, then
 * follows the points raffle entry to the web screen.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab E07 offers a guest the login and no sign-in; a signed-in user sees the name, the points and the sign-in, and the points raffle opens in O04. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {
	@Test
	public void mineTabForGuestAndUser() throws Exception {
		ApiServer.startAsProxy();
		Intent mineTab = new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class);
		E07_MyPronActivity guest = start(E07_MyPronActivity.class, mineTab);
		assertNotNull(seen(guest.getWindow().getDecorView(), "登录 / 注册"));
		assertNull(seen(guest.getWindow().getDecorView(), "签到领"));
		// Neither sign-in text may appear while no user is stored.
		assertNull(seen(guest.getWindow().getDecorView(), "签到"));
		png(guest, "E07_guest");

		String phone = Ui.signIn("secret11");
		// A fresh activity is started because the guest instance was built before the login was
		// stored.
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, mineTab);
		View screen = mine.getWindow().getDecorView();
		assertNull(seen(screen, "登录 / 注册"));
		// The signed-in header shows the phone returned by signIn.
		assertNotNull(seen(screen, phone));
		assertNotNull(seen(screen, "今日签到领1积分"));
		png(mine, "E07_user");
		tap(mine, "积分抽奖");
		O04_PublicWebActivity raffle = (O04_PublicWebActivity) next(mine);
		// The raffle screen receives its page through the url extra of its intent.
		assertEquals("http://m.examsite.example/integral/appraffle", raffle.getIntent().getStringExtra("url"));
	}
}
