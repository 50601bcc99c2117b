package com.example.examda.module.consult;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.examda.R;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J22 from the home screen: E03's news tab (E12) shows the exam's news and its category grid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeNewsTest {
	@Test
	public void newsTab() throws Exception {
		login(1);
		E03_HomeActivity home = Robolectric.buildActivity(E03_HomeActivity.class).setup().get();
		idle(20);
		Activity e12 = home.getLocalActivityManager().getCurrentActivity();
		png(home, "e12");
		dump(home.getWindow().getDecorView(), "");
		assertNotNull(seen(e12.getWindow().getDecorView(), "初级会计实务备考经验分享"));
		Rows.tapRow(e12, "考点精华");
		assertTrue(next(home) instanceof C14_CorePointActivity);
	}

	static void dump(android.view.View v, String ind) {
		if (v.getVisibility() == android.view.View.GONE) return;
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		String id = "";
		try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
		System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + xy[0] + "," + xy[1] + " " + v.getWidth() + "x" + v.getHeight()
				+ (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v.getVisibility() != 0 ? " INVIS" : ""));
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
	}
}
