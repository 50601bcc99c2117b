package com.example.examda.module.review.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.model.OrderInfo;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J42, J43: a course in the cart made into an order, its payment answering unpaid; my orders and the order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class OrdersTest {
	@Test
	public void cartOrderPayAndMyOrders() throws Exception {
		Application app = login(1);
		SessionManager.getInstance().addExamId("7001");
		R10_PurchaseOrdersActivity cart = start(R10_PurchaseOrdersActivity.class, new Intent(app, R10_PurchaseOrdersActivity.class).putExtra("mid", ""));
		cart.findViewById(R.id.p_shopping_cart_checkout_button).performClick();
		Intent next = shadowOf(cart).getNextStartedActivity();
		assertTrue(Arrays.asList(next.getStringExtra("course").split(",")).contains("7001"));

		R11_InformationActivity info = start(R11_InformationActivity.class, next);
		((EditText) info.findViewById(R.id.p_information_address)).setText("北京市海淀区");
		info.findViewById(R.id.p_information_button).performClick();
		idle(10);
		next = shadowOf(info).getNextStartedActivity();
		String orderId = next.getStringExtra("msg");

		R25_PaymentActivity pay = start(R25_PaymentActivity.class, next);
		assertEquals(orderId, pay.order.getOrderCode());
		pay.findViewById(R.id.payment_pay).performClick();
		idle(10);
		assertFalse(pay.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		R14_MyOrdersActivity orders = start(R14_MyOrdersActivity.class, new Intent(app, R14_MyOrdersActivity.class));
		R23_MyOrdersListActivity unpaid = (R23_MyOrdersListActivity) orders.getLocalActivityManager().getActivity(R.id.m_myorder_rb_01 + "");
		idle(10);
		OrderInfo order = (OrderInfo) unpaid.adapter.getItem(0);
		assertEquals(orderId, order.getOrderNo());
		assertEquals(0, order.getStatus());
		R24_MyOrderdetailActivity detail = start(R24_MyOrderdetailActivity.class, new Intent(app, R24_MyOrderdetailActivity.class).putExtra("msg", orderId));
		assertTrue(((TextView) detail.findViewById(R.id.order_text_code)).getText().toString().endsWith(orderId));
	}
}
