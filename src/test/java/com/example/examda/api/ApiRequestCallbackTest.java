/*
 * Checks the whole asynchronous path of one NewsApi request. NetworkRequest runs doRequest,
 * ApiClient sends the HTTP call, and the parsed message arrives in onSuccess or onFailure. Before
 * each test, a throwaway HttpServer becomes the JVM-wide HTTP proxy, and it is removed after the
 * test. This lets the test inspect the real Host header, path and Authorization of the request.
 * The reply is always the status and body that the test put in the fields.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.example.examda.model.Area;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NewsApi.loadAreas goes through ApiClient and the com.ruking.library replacement to a local server
 * reached as the HTTP proxy; the parsed answer or the error comes back to the callback on the main
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestCallbackTest {

	private HttpServer server;
	private String savedHost, savedPort;
	/**
	 * These are filled by the handler from the last request, and the tests read them after load
	 * returns.
	 */
	private String host, path, auth;
	/**
	 * Each test sets these before calling load, because the handler answers every request with
	 * them.
	 */
	private int status;
	private String body;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A single context for every path means that any URL the client builds lands here and is
		// recorded.
		server.createContext("/", exchange -> {
			host = exchange.getRequestHeaders().getFirst("Host");
			path = exchange.getRequestURI().getPath();
			auth = exchange.getRequestHeaders().getFirst("Authorization");
			byte[] out = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		// The old proxy settings, including none, are kept so that stopServer can put them back.
		savedHost = System.getProperty("http.proxyHost");
		savedPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Port 0 above lets the OS pick a free port, so the real port is read back from the
		// server.
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
		restore("http.proxyHost", savedHost);
		restore("http.proxyPort", savedPort);
	}

	/** Puts back the proxy that other tests' server set, if any. */
	private static void restore(String key, String value) {
		if (value == null) System.clearProperty(key);
		else System.setProperty(key, value);
	}

	/** Runs loadAreas like E11's area loader and waits for the callback's answer on the main thread. */
	private Message load(final Message[] result, final Thread[] threads) throws Exception {
		// result and threads are two-slot arrays. Slot 0 is for onSuccess and slot 1 for
		// onFailure, and each keeps the message and the thread that delivered it.
		new NetworkRequest().execute(1, new RequestCallback() {
			@Override
			public Message doRequest() {
				return new NewsApi().loadAreas(RuntimeEnvironment.getApplication());
			}

			@Override
			public void onSuccess(Message msg) {
				result[0] = msg;
				threads[0] = Thread.currentThread();
			}

			@Override
			public void onFailure(Message msg) {
				result[1] = msg;
				threads[1] = Thread.currentThread();
			}
		});
		// Polls at most 200 times, 25 ms apart, about 5 s in all. Each round idles the main looper
		// so that a callback posted to it can run.
		for (int i = 0; i < 200 && result[0] == null && result[1] == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Returns null if neither callback ran in time, and the test then fails on the empty slot.
		return result[0] != null ? result[0] : result[1];
	}

	@Test
	@SuppressWarnings("unchecked")
	public void parsedAnswerReachesOnSuccessOnMainThread() throws Exception {
		status = 200;
		body = "{\"s\":1,\"list\":[{\"areaCode\":11,\"areaName\":\"Beijing\",\"id\":\"a1\"}]}";
		Message[] result = new Message[2];
		Thread[] threads = new Thread[2];
		load(result, threads);
		// The request went through the proxy, yet the Host header still names the API host, not
		// 127.0.0.1.
		assertEquals("api.netschool.example", host);
		assertEquals("/news/Area/", path);
		assertTrue(auth.startsWith("Basic "));
		List<Area> areas = (List<Area>) result[0].obj;
		assertEquals("Beijing", areas.get(0).getAreaName());
		assertEquals(11, areas.get(0).getAreaCode());
		assertSame(Looper.getMainLooper().getThread(), threads[0]);
	}

	@Test
	public void serverErrorReachesOnFailure() throws Exception {
		status = 200;
		// A 200 reply whose s field is 0 still ends in onFailure, and its msg becomes the failure
		// message's obj.
		body = "{\"s\":0,\"msg\":\"no such area\"}";
		Message[] result = new Message[2];
		Thread[] threads = new Thread[2];
		load(result, threads);
		assertEquals(151585171, result[1].what);
		assertEquals("no such area", result[1].obj);
		assertSame(Looper.getMainLooper().getThread(), threads[1]);
	}
}
