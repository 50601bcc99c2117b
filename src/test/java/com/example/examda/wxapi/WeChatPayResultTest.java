/*
 * Pays order O9001 on R25 with WeChat chosen. It then starts the WXPayEntryActivity intent that
 * R25 led to and checks three things: that activity finishes, R25 stays open and shows
 * ERR_USER_CANCEL's text, and ordering_failure was never shown. Ui.shown is checked against string
 * resources, so the test follows the app's own texts.
 */
package com.example.examda.wxapi;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.module.own.Ui;
import com.example.examda.module.review.activity.R25_PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** User 1's unpaid order paid with WeChat on R25: the stand-in's sign answer goes to WeChat, whose answer (unpaid) comes back through WXPayEntryActivity to the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayResultTest {

	@Test
	public void weChatPayComesBackUnpaid() throws Exception {
		Application app = login(1);
		R25_PaymentActivity paying = start(R25_PaymentActivity.class, new Intent(app, R25_PaymentActivity.class).putExtra("msg", "O9001"));
		// WeChat must be selected before payment_pay, which pays with the current choice.
		paying.findViewById(R.id.payment_tips_wxpay).performClick();
		paying.findViewById(R.id.payment_pay).performClick();
		// Lets the pay request's answer arrive before the texts are checked.
		idle(10);
		// The ordering step must not have failed; the unpaid outcome arrives only later, through
		// WXPayEntryActivity.
		assertFalse(Ui.shown(paying.getString(R.string.ordering_failure)));
		Intent answer = shadowOf(paying).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		// The entry activity handles the answer and finishes at once.
		assertTrue(start(WXPayEntryActivity.class, answer).isFinishing());
		// An unpaid answer must leave the paying screen open, with the cancel text shown.
		assertFalse(paying.isFinishing());
		assertTrue(Ui.shown(paying.getString(R.string.ERR_USER_CANCEL)));
	}
}
