/*
 * Signs a user in, has MyClassApi receive a coupon directly, then opens O23 from E07 and reads the
 * listed voucher back from the screen. The coupon is received before E07 opens, so O23's first
 * load must already include it. The value, expiry and kind are then matched as separate texts on
 * one screen.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.Ui;
import com.example.examda.module.review.myclass.MyClassApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A voucher the user received is listed on O23 (from the mine tab) with its value, kind and expiry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O23RedBagTest {
	@Test
	public void redBagsListed() throws Exception {
		Ui.signIn("secret9");
		// receiveCoupon's arg2 must be 10006 for the test to go on; the listing checks below
		// depend on this call having gone through.
		assertEquals(10006, new MyClassApi().receiveCoupon(RuntimeEnvironment.getApplication(), "7501").arg2);
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "红包与优惠券");
		O23_RedBagActivity a = (O23_RedBagActivity) next(mine);
		View screen = a.getWindow().getDecorView();
		assertTrue(until(() -> seen(screen, "20.0") != null));
		assertNotNull(seen(screen, "有效期至2027-06-30"));
		assertNotNull(seen(screen, "课程优惠券"));
		png(a, "O23");
	}
}
