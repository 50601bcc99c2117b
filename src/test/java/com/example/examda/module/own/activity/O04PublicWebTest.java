/*
 * Follows the mine tab to settings and then the help centre row. It checks that O04 shows the
 * title 帮助中心, gives its web view real height, and loads the help URL with a Referer header. Each
 * screen is the one the previous screen started, taken through next, so the taps must happen in
 * this order.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The help centre (mine tab, 设置, 帮助中心) opens in O04 with its title, the page loaded in the web view that takes the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O04PublicWebTest {
	@Test
	public void webPageOpened() throws Exception {
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "设置");
		O05_SettingsActivity settings = (O05_SettingsActivity) next(mine);
		// Settings entries are reached with tapRow, while the button on E07 is reached with tap.
		Screens.tapRow(settings, "帮助中心");
		O04_PublicWebActivity a = (O04_PublicWebActivity) next(settings);
		assertNotNull(seen(a.getWindow().getDecorView(), "帮助中心"));
		// isShown alone would also pass for a zero-height view, so the measured height is checked
		// against 200 px as well.
		assertTrue(a.webView.isShown() && a.webView.getMeasuredHeight() > 200); // Robolectric's web view keeps height 0 after layout
		assertEquals("http://m.learnhub.example/app/help/", shadowOf(a.webView).getLastLoadedUrl());
		// The Referer is read from the extra headers sent with the last load, not from the URL.
		assertEquals("www.examsite.example", shadowOf(a.webView).getLastAdditionalHttpHeaders().get("Referer"));
		png(a, "O04");
	}
}
