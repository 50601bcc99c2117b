/*
 * Puts course 7002 and e-book 8002 in the cart through StudyApi, then places an order and asks for
 * its Alipay signature. Reading the order back shows that it keeps its unpaid state and its total.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;

import com.example.examda.model.OrderInfo;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cart to order: the order costs the course plus the e-book and stays unpaid after the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyApiTest {
	@Test
	public void orderStaysUnpaid() {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		new AccountApi().loginWithPassword(c, "13900000000", "654321");
		StudyApi api = new StudyApi();
		assertEquals(151585172, api.getNewShop(c, "7002", "8002").what);
		Message order = api.addOrder(c, "7002", "8002", "13900000000", "李雷", "上海");
		// addOrder returns the new order's id as obj, and the next two calls use that id.
		String id = (String) order.obj;
		assertEquals(151585172, api.buildAlipaySign(c, id, 1, "", "0").what);
		OrderInfo info = (OrderInfo) api.getOrderInfo(c, id).obj;
		assertEquals(1, info.getStateTf()); // unpaid, as OrdersAdapter reads it
		// The total comes back as a string, so it is compared with "175".
		assertEquals("175", info.getActualMoney());
	}
}
