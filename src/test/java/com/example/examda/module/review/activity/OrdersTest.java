/*
 * Follows orders from cart to payment to the order lists under Robolectric; each test logs in
 * through Screens.login and creates its own orders. Activities that a screen would start are built
 * here from the started intent, so extras such as the order id under "msg" carry through
 * unchanged. An order becomes paid only through ApiServer.setPaid. WeChat Pay's answer is injected
 * as a PayResp handed to SessionManager. My orders (R14) hosts its tabs as child activities, so
 * screens opened from a row are taken from the tab's activity through its LocalActivityManager.
 */
package com.example.examda.module.review.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.Screens;
import com.example.examda.account.SessionManager;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.server.ApiServer;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Two courses in the cart made into an order, its payment answering unpaid; my orders and the order's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class OrdersTest {
	@Test
	public void cartOrderPayAndMyOrders() throws Exception {
		Application app = login(1);
		SessionManager.getInstance().addExamId("7001");
		NR10_CourseDetailsActivity detail = start(NR10_CourseDetailsActivity.class, new Intent(app, NR10_CourseDetailsActivity.class)
				.putExtra("free", 3).putExtra("courseId", "7002").putExtra("myclassid", "0").putExtra("teacherid", "0"));
		tap(detail, "加入购物车");
		TextView toCart = (TextView) detail.findViewById(R.id.py_exchange_course);
		// seen must return the button itself, so the button's own text contains 购物车 after the add.
		assertEquals(toCart, seen(toCart, "购物车"));
		toCart.performClick();
		Activity cart = next(detail);
		png(cart, "r10");
		View screen = cart.getWindow().getDecorView();
		// both courses, ￥200 + ￥150, listed at ￥300 + ￥200
		assertNotNull(seen(screen, "初级会计实务精讲班"));
		assertNotNull(seen(screen, "经济法基础冲刺班"));
		// The totals add the two courses: 200 + 150 gives ￥350 now, and 300 + 200 gives the ￥500
		// listed.
		assertEquals("￥350", ((TextView) cart.findViewById(R.id.p_shopping_cart_current_price)).getText().toString());
		assertEquals("￥500", ((TextView) cart.findViewById(R.id.p_shopping_cart_orignal_price)).getText().toString());
		// The 2 in the label counts the two courses in the order.
		tapRow(cart, "结算(2)");

		R11_InformationActivity info = (R11_InformationActivity) next(cart);
		// The submit button stays unclickable until an address is entered.
		assertFalse(info.findViewById(R.id.p_information_button).isClickable()); // no address yet
		((EditText) info.findViewById(R.id.p_information_address)).setText("北京市海淀区");
		png(info, "r11");
		tap(info, "提交订单");
		Intent payIntent = shadowOf(info).getNextStartedActivity();
		// The order id travels to R25 as the "msg" extra; the same id must appear on R25's screen.
		String orderId = payIntent.getStringExtra("msg");
		R25_PaymentActivity pay = start(R25_PaymentActivity.class, payIntent);
		png(pay, "r25");
		assertNotNull(seen(pay.getWindow().getDecorView(), orderId));
		tap(pay, "立即支付");
		idle(10);
		// the payment stand-in answers unpaid: the screen stays, with its dialog
		assertFalse(pay.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		R14_MyOrdersActivity orders = start(R14_MyOrdersActivity.class, new Intent(app, R14_MyOrdersActivity.class));
		idle(10);
		png(orders, "r14");
		screen = orders.getWindow().getDecorView();
		// the unpaid tab lists the order, each course once
		TextView first = seen(screen, "经济法基础冲刺班");
		assertNotNull(first);
		// Clearing the first match's text and searching again shows the course is listed once; a
		// second row would still be found.
		first.setText("");
		assertNull(seen(screen, "经济法基础冲刺班"));
		tapRow(orders, orderId);
		// The row tap starts from the first tab's child activity, registered under
		// R.id.m_myorder_rb_01 as a string, so next is asked of that child and not of R14.
		R24_MyOrderdetailActivity order = (R24_MyOrderdetailActivity) next((Activity) orders.getLocalActivityManager().getActivity(R.id.m_myorder_rb_01 + ""));
		png(order, "r24");
		screen = order.getWindow().getDecorView();
		assertNotNull(seen(screen, "未支付"));
		assertNull(seen(screen, "已支付"));
		assertNotNull(seen(screen, "立即支付"));
		// Unpaid, the pay time label carries its prefix only, with nothing after it.
		assertEquals("支付时间：", ((TextView) order.findViewById(R.id.order_text_paytime)).getText().toString());
		TextView total = seen(screen, "订单总额："); // the label of the order's total
		// The rectangle covers the label's own bounds, asking its scrolling parents to bring it
		// into view before the screenshot.
		total.requestRectangleOnScreen(new android.graphics.Rect(0, 0, total.getWidth(), total.getHeight()));
		idle(2);
		png(order, "r24total");
	}

	/** The order's result and 我的订单's paid tab: once an order is paid (the test's own call; the stand-ins answer unpaid), WeChat Pay's OK on R25 opens R26 with the order number and pay time, and 完成 closes it. */
	@Test
	public void paidResult() throws Exception {
		Application app = login(1);
		String orderId = (String) new StudyApi().addOrder(app, "7002", "", "13800000000", "王小明", "北京").obj;
		// The order is marked paid before R25 opens, so R26 can show the pay time the paid order
		// holds.
		ApiServer.startAsProxy().setPaid(orderId);
		R25_PaymentActivity pay = start(R25_PaymentActivity.class, new Intent(app, R25_PaymentActivity.class).putExtra("msg", orderId).putExtra("type", 1));
		tapRow(pay, "微信支付");
		tap(pay, "立即支付");
		idle(10);
		// ERR_OK is the WeChat SDK's success code; handing this PayResp to handleWxResponse plays
		// the part of the WeChat callback.
		PayResp ok = new PayResp();
		ok.errCode = BaseResp.ErrCode.ERR_OK;
		SessionManager.getInstance().handleWxResponse(ok);
		R26_PayTheCallbackActivity result = (R26_PayTheCallbackActivity) next(pay);
		png(result, "r26");
		View screen = result.getWindow().getDecorView();
		assertNotNull(seen(screen, "支付成功"));
		assertNotNull(seen(screen, "订单号：" + orderId));
		// the pay time that the paid order holds
		TextView time = (TextView) result.findViewById(R.id.paycallback_text_paytime);
		// Only the leading "20" is checked, since the actual time differs on every run.
		assertTrue(time.getText().toString().startsWith("20"));
		// The pay time found on the screen must be this very view.
		assertEquals(time, seen(screen, time.getText().toString()));
		tap(result, "完成");
		assertTrue(result.isFinishing());

		// The paid order stands in 我的订单's 已支付 tab as 已完成, without 取消订单 / 去支付
		R14_MyOrdersActivity orders = start(R14_MyOrdersActivity.class, new Intent(app, R14_MyOrdersActivity.class));
		tap(orders, "已支付");
		png(orders, "r14paid");
		screen = orders.getWindow().getDecorView();
		assertNotNull(seen(screen, orderId));
		assertNotNull(seen(screen, "已完成"));
		// The paid order must offer no 去支付 button.
		assertNull(seen(screen, "去支付"));
	}

	/** Cancelling the last unpaid order (取消订单, 确定) leaves 未支付 showing its empty message in place of the list. */
	@Test
	public void cancelLastOrder() throws Exception {
		// This test expects its own order to be the only unpaid one, so that cancelling it empties
		// the tab.
		Application app = login(2);
		String orderId = (String) new StudyApi().addOrder(app, "7002", "", "13900000000", "李华", "上海").obj;
		R14_MyOrdersActivity orders = start(R14_MyOrdersActivity.class, new Intent(app, R14_MyOrdersActivity.class));
		View screen = orders.getWindow().getDecorView();
		assertNotNull(seen(screen, orderId));
		tap(orders, "取消订单");
		// Cancelling asks for confirmation, answered here with 确定.
		Screens.tapDialog("确定");
		png(orders, "r14cancelled");
		assertNull(seen(screen, orderId));
		// 暂无内容 must replace the list once no unpaid order remains.
		assertNotNull(seen(screen, "暂无内容"));
	}

	/** A paper book ordered twice ("8501.2") reads X2 in 我的订单 (R14) and in the order's detail (R24). */
	@Test
	public void bookQuantity() throws Exception {
		Application app = login(2);
		// No course id is given; "8501.2" orders the book twice, which both screens must show as
		// X2.
		String orderId = (String) new StudyApi().addOrder(app, "", "8501.2", "13900000000", "李华", "上海").obj;
		R14_MyOrdersActivity orders = start(R14_MyOrdersActivity.class, new Intent(app, R14_MyOrdersActivity.class));
		png(orders, "r14quantity");
		assertNotNull(seen(orders.getWindow().getDecorView(), "X2"));
		tapRow(orders, orderId);
		// As in the first test, the detail is started from the first tab's child activity.
		R24_MyOrderdetailActivity order = (R24_MyOrderdetailActivity) next((Activity) orders.getLocalActivityManager().getActivity(R.id.m_myorder_rb_01 + ""));
		png(order, "r24quantity");
		assertNotNull(seen(order.getWindow().getDecorView(), "X2"));
	}

	/** A ￥200 course with its ￥20 voucher: R25 shows 已优惠20.0元 (the voucher alone) beside the ￥180 asked. */
	@Test
	public void voucherOnce() throws Exception {
		Application app = login(2);
		// The ￥20 voucher is received before the order, so R25 can apply it to the ￥200 course.
		new com.example.examda.module.review.myclass.MyClassApi().receiveCoupon(app, "7501");
		String orderId = (String) new StudyApi().addOrder(app, "7001", "", "13900000000", "李华", "上海").obj;
		R25_PaymentActivity pay = start(R25_PaymentActivity.class, new Intent(app, R25_PaymentActivity.class).putExtra("msg", orderId).putExtra("type", 1));
		png(pay, "r25voucher");
		View screen = pay.getWindow().getDecorView();
		assertNotNull(seen(screen, "已优惠20.0元"));
		// 200 - 20 leaves the 180 asked; 已优惠20.0元 shows that only the voucher was taken off.
		assertNotNull(seen(screen, "180"));
	}
}
