/*
 * Drives one logged-in user through the points screens end to end. The balance read straight from
 * NewsApi must appear on I02. I02's expense and income tabs, the task screen, the exchange screen
 * and the payment screen follow, each started from the intent the previous screen fired. I02's
 * tabs are child activities kept in its LocalActivityManager, each under the string form of a menu
 * id, so each tab is looked up by that key once it has loaded. The order id the exchange creates
 * is carried into payment and finally checked against StudyApi.
 */
package com.example.examda.module.integral.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.api.NewsApi;
import com.example.examda.api.StudyApi;
import com.example.examda.model.OrderInfo;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.review.activity.R25_PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Points details, tasks and the points products from the API server stand-in; an exchange reaching payment, unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntegralTest {
	@Test
	public void detailsTasksExchangeToPayment() throws Exception {
		Application app = login(1);
		// The balance is fetched before any screen opens, so the figure asserted on I02 is the one
		// held at login; the cast requires loadTotalIntegral to leave an Integer in obj.
		int balance = (Integer) new NewsApi().loadTotalIntegral(app).obj;
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(app, E07_MyPronActivity.class));
		mine.findViewById(R.id.my_pron_nav_integral_details).performClick();
		// Robolectric does not launch a started activity by itself, so the intent recorded by the
		// shadow is handed to start and the next screen is built as the app asked.
		I02_integralDetails i02 = start(I02_integralDetails.class, shadowOf(mine).getNextStartedActivity());
		// Both halves are needed: the child may be registered before its items arrive, and casting
		// a null lookup and reading items on it would throw.
		until(() -> i02.getLocalActivityManager().getActivity("" + R.id.action_pay) != null
				&& ((I06_integralPayDetail) i02.getLocalActivityManager().getActivity("" + R.id.action_pay)).items.size() > 0);
		assertNotNull(seen(i02.getWindow().getDecorView(), String.valueOf(balance)));
		I06_integralPayDetail details = (I06_integralPayDetail) i02.getLocalActivityManager().getActivity("" + R.id.action_pay);
		assertTrue(details.items.size() > 0);
		png(i02, "i02");
		tap(i02, "收入");
		until(() -> i02.getLocalActivityManager().getActivity("" + R.id.action_lucky) != null
				&& ((I04_integralIncome) i02.getLocalActivityManager().getActivity("" + R.id.action_lucky)).items.size() > 0);
		I04_integralIncome income = (I04_integralIncome) i02.getLocalActivityManager().getActivity("" + R.id.action_lucky);
		assertEquals(details.items.size(), income.items.size());

		tap(i02, "积分任务");
		I03_integralTask i03 = start(I03_integralTask.class, shadowOf(i02).getNextStartedActivity());
		until(() -> seen(i03.getWindow().getDecorView(), "每日签到") != null);
		assertNotNull(seen(i03.getWindow().getDecorView(), "每日签到"));
		// a header task (inflated by TaskHandler) and a group's child row (TaskExpandableAdapter), both from i03_addview
		assertNotNull(seen(i03.getWindow().getDecorView(), "奖励：+5积分"));
		assertNotNull(seen(i03.getWindow().getDecorView(), "奖励：+2积分"));
		png(i03, "i03");

		tap(i02, "积分兑换");
		I01_integralRecharge i01 = start(I01_integralRecharge.class, shadowOf(i02).getNextStartedActivity());
		until(() -> i01.items.size() > 0);
		assertEquals(2, i01.items.size());
		png(i01, "i01");
		com.example.examda.Screens.tapRow(i01, "100");
		tap(i01, "立即兑换");
		// The exchange screen finishing is the sign that it has created the order and fired the
		// payment intent, whose msg extra carries the order code.
		until(() -> i01.isFinishing());
		Intent next = shadowOf(i01).getNextStartedActivity();
		String orderId = next.getStringExtra("msg");
		R25_PaymentActivity pay = start(R25_PaymentActivity.class, next);
		// order is read through reflection; the loop waits until the payment screen has set it
		// from the loaded order.
		until(() -> ReflectionHelpers.getField(pay, "order") != null);
		OrderInfo order = ReflectionHelpers.getField(pay, "order");
		assertEquals(orderId, order.getOrderCode());
		pay.findViewById(R.id.payment_pay).performClick();
		// After sixty idle steps the payment screen is still open with a dialog up, so the pay tap
		// completed no payment and the screen did not close.
		idle(60);
		assertFalse(pay.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// still unpaid: status 1, as OrdersAdapter reads it
		assertEquals(1, ((OrderInfo) new StudyApi().getPayInfo(app, orderId).obj).getStatus());
	}
}
