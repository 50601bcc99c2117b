/*
 * Uses MyClassApi as a seeded user on the proxied ApiServer. Collecting course 7002 succeeds once,
 * and a second time returns the already-collected message. Asking to download the course is
 * refused because it has not been bought.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;

import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A course is collected once, a second time is refused; a course not bought can't be downloaded. */
@RunWith(RobolectricTestRunner.class)
public class MyClassApiTest {
	@Test
	public void collectAndDownload() {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		new AccountApi().loginWithPassword(c, "13800000000", "123456");
		MyClassApi api = new MyClassApi();
		// Removes any collection left by an earlier run, so the first addFavorites below starts
		// with the course not collected.
		api.delFavorites(c, "7002");
		assertEquals(151585172, api.addFavorites(c, "7002").what);
		Message again = api.addFavorites(c, "7002");
		assertEquals("已经收藏过了", again.obj);
		Message down = api.isDown(c, "7002");
		assertEquals(151585171, down.what);
		assertEquals("购买后才能下载", down.obj);
	}
}
