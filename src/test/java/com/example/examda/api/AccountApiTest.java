/*
 * Drives AccountApi against the ApiServer running as the HTTP proxy, so every call reaches the
 * test server. The steps depend on each other: register needs the code that sendCode asked for,
 * and login needs the account that register made.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;

import com.example.examda.model.UserInfo;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register with a phone code, then log in: a wrong password is refused, the right one gives the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
	@Test
	public void registerAndLogIn() {
		ApiServer server = ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		AccountApi api = new AccountApi();
		// The phone is 137 plus the clock's last eight digits, padded with zeros, so each run
		// registers a new number. For example, a nanoTime ending in 12345678 gives 13712345678.
		String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
		assertEquals(151585172, api.sendCode(c, phone, 2).what);
		assertEquals(151585171, api.register(c, phone, "secret1", "000000x").what);
		// The server's own code for this phone is read back here. It is what lets this second
		// register succeed after the made-up code failed.
		assertEquals(151585172, api.register(c, phone, "secret1", server.code(phone)).what);
		Message bad = api.loginWithPassword(c, phone, "wrong");
		assertEquals(151585171, bad.what);
		assertEquals("密码错误", bad.obj);
		Message ok = api.loginWithPassword(c, phone, "secret1");
		assertEquals(phone, ((UserInfo) ok.obj).getUserName());
	}
}
