package com.example.examda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Message;

import com.example.examda.model.UserInfo;
import com.example.examda.server.ApiServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register with a phone code, then log in: a wrong password is refused, the right one gives the profile; the password stays out of the URL. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
	@Test
	public void registerAndLogIn() {
		ApiServer server = ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		AccountApi api = new AccountApi();
		String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
		assertEquals(151585172, api.sendCode(c, phone, 2).what);
		assertEquals(151585171, api.register(c, phone, "secret1", "000000x").what);
		assertEquals(151585172, api.register(c, phone, "secret1", server.code(phone)).what);
		Message bad = api.loginWithPassword(c, phone, "wrong");
		assertEquals(151585171, bad.what);
		assertEquals("密码错误", bad.obj);
		Message ok = api.loginWithPassword(c, phone, "secret1");
		assertEquals(phone, ((UserInfo) ok.obj).getUserName());
	}

	/** A login goes out as a POST over https with the password in its body, not in its URL. */
	@Test
	public void passwordNotInTheUrl() throws Exception {
		ApiServer.startAsProxy();
		List<String> requests = new ArrayList<String>();
		HttpServer wire = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		wire.createContext("/", ex -> {
			requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		wire.start();
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "" + wire.getAddress().getPort());
		try {
			new AccountApi().loginWithPassword(RuntimeEnvironment.getApplication(), "13700000000", "secret1");
		} finally {
			System.setProperty("http.proxyPort", port);
			wire.stop(0);
		}
		assertEquals(1, requests.size());
		assertTrue(requests.get(0), requests.get(0).startsWith("POST https://") && !requests.get(0).contains("secret1"));
	}
}
