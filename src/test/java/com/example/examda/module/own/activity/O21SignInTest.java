/*
 * Signs a user in, opens the mine tab (E07) and follows its sign-in entry to O21, then signs the
 * day and reopens E07. The day and month come from Calendar at run time, so the expected month
 * label and the eventList index are computed rather than fixed. Each screen's text is read back
 * from its decor view.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.Ui;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab offers the day's sign-in to a user who has not signed in (the day's first login is no sign-in); O21 signs the day and the tab then shows it signed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O21SignInTest {
	@Test
	public void signInForTheDaySeenInCalendar() throws Exception {
		Ui.signIn("secret4");
		Intent mineTab = new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class);
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, mineTab);
		// No signed label before the tap shows the day starts unsigned for this user.
		assertNull(seen(mine.getWindow().getDecorView(), "已签到"));
		Ui.tapExact(mine, "签到");
		O21_QDActivity a = (O21_QDActivity) next(mine);
		assertTrue(until(() -> seen(a.getWindow().getDecorView(), "今天签到可得1积分") != null));
		// Calendar.MONTH counts from 0, hence the + 1: a MONTH of 5 is read as "6月".
		String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
		assertEquals(month, seen(a.getWindow().getDecorView(), month).getText().toString());

		Ui.tapExact(a, "签到");
		assertTrue(until(() -> seen(a.getWindow().getDecorView(), "已签到") != null));
		assertNotNull(seen(a.getWindow().getDecorView(), "已连续签到1天"));
		assertNotNull(seen(a.getWindow().getDecorView(), "本月累计签到1天"));
		// eventList is indexed from 0 while DAY_OF_MONTH starts at 1: on the 5th, the entry at
		// index 4 must be 1.
		assertEquals(1, a.eventList.get(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1));
		png(a, "O21_signed");

		// A fresh E07 is started with the same intent, so the tab reads the signed state anew.
		E07_MyPronActivity again = start(E07_MyPronActivity.class, mineTab);
		assertNotNull(seen(again.getWindow().getDecorView(), "明日签到领2积分，今日已签到"));
		png(again, "E07_signed");
	}
}
