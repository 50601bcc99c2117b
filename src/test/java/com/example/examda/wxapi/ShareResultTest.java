package com.example.examda.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.examda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J54: a WeChat share comes back to WXEntryActivity, which reports it and closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareResultTest {

	@Test
	public void weChatShareComesBack() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		new ShareManager().shareWebpageToWeixinSession(screen, "Title", "Text", "http://m.exam.example/news/1", null);
		Intent answer = shadowOf(screen).getNextStartedActivity();
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
		assertEquals(screen.getString(R.string.ERR_OK), ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
	}
}
