/*
 * Creates ExamdaService under Robolectric with ApiServer as the proxy. It then polls the server's
 * stored clients until one holds this install's push client id with userId "0". The service is
 * destroyed before the assertion, so it is stopped whether or not the check passes.
 */
package com.example.examda.broadcastAndService;

import static org.junit.Assert.assertTrue;

import com.example.examda.server.ApiServer;
import com.igexin.sdk.PushManager;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service's heartbeat registers this install's push client id with the server. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {

	@Test
	public void heartbeatRegistersTheClientId() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		// all is private in ApiServer, so it is reached by reflection; it returns the records
		// stored under the given name.
		Method all = ApiServer.class.getDeclaredMethod("all", String.class);
		all.setAccessible(true);
		ExamdaService service = Robolectric.buildService(ExamdaService.class).create().get();
		String clientId = PushManager.getInstance().getClientid(service);
		boolean registered = false;
		// Tries up to 100 times, 100 ms apart, about 10 s in all, because the service registers on
		// its own schedule.
		for (int i = 0; i < 100 && !registered; i++) {
			Thread.sleep(100);
			for (Map<?, ?> c : (List<Map<?, ?>>) all.invoke(server, "clients"))
				registered |= clientId.equals(c.get("clientId")) && "0".equals(c.get("userId"));
		}
		service.onDestroy();
		assertTrue(registered);
	}
}
