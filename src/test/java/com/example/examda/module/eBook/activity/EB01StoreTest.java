/*
 * Walks the e-book store as user 1. A current course with class id 21 and books enabled is put in
 * SessionManager, then EB01 lists the course's book and EB04 adds it to the cart with one extra
 * copy. The cart shows two copies at the book's price, and EB05 tries an empty code, a wrong code
 * and a right code. The shelf tab of the same EB01 instance then lists the activated book. Each
 * screen is reached with next() from the one before, and popups, dialogs and toasts are read
 * through Robolectric's shadows.
 */
package com.example.examda.module.eBook.activity;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.waitFor;
import static com.example.examda.module.answerQuestion.activity.Rows.tapIn;
import static com.example.examda.module.answerQuestion.activity.Rows.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.model.ClassNode;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store (EB01 → EB02) lists the exam's book, its detail (EB04) puts it in the cart, a code activates it (EB05: an empty one shows the hint, a wrong one is refused) and my shelf lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EB01StoreTest {
	@Test
	public void storeDetailCartActivationShelf() throws Exception {
		Application app = login(1);
		ClassNode exam = new ClassNode();
		exam.setClassId("21");
		exam.setBookEnable(1);
		// EB01 reads the current course when it starts, so the course must be set first.
		SessionManager.getInstance().setCurrentCourse(app, exam);
		EB01_EBookActivity store = start(EB01_EBookActivity.class, null);
		View shelves = store.getWindow().getDecorView();
		waitFor(() -> seen(shelves, "建设工程经济历年真题") != null);
		png(store, "EB01_store");
		tapOn(shelves, "建设工程经济历年真题");

		EB04_EBookDetailActivity detail = (EB04_EBookDetailActivity) next(store);
		View screen = detail.getWindow().getDecorView();
		waitFor(() -> seen(screen, "历年真题详解。") != null);
		tap(detail, "立即购买");
		// 立即购买 opens a popup window rather than an activity; its content view is taken from the
		// application shadow.
		View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
		// ＋ raises the copies from one to two before they go into the cart.
		tapIn(sheet, "＋");
		tapIn(sheet, "加入购物车");
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		// The first view reading 1 must be the count badge itself, not some other text.
		assertTrue(seen(screen, "1") == detail.findViewById(R.id.countTv));
		png(detail, "EB04_detail");
		// the cart (R10) holds the paper book, two copies at its own price
		tapIn(screen, "购物车");
		Activity cart = next(detail);
		View rows = cart.getWindow().getDecorView();
		// ￥90 is the two copies at 45 each: 2 × 45 = 90.
		waitFor(() -> seen(rows, "价格：45/") != null && seen(rows, "￥90") != null);
		// the book's row comes after the header row of the books' total
		ViewGroup list = (ViewGroup) cart.findViewById(R.id.p_shopping_cart_listView);
		// The last child is read because the books' total header row comes first.
		View copies = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.QUANTITY);
		assertTrue(seen(rows, "原价：60") != null && seen(copies, "2") == copies);
		png(cart, "R10_cart");

		// 激活 is tapped on the detail's own view tree, so next(detail) gives EB05.
		tapIn(screen, "激活");
		EB05_EBookActivationActivity act = (EB05_EBookActivationActivity) next(detail);
		View form = act.getWindow().getDecorView();
		// The first tap goes in with the field empty.
		tapIn(form, "激活");
		assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.activation_edt)).setText("WRONG1");
		tapIn(form, "激活");
		// the loading dialog comes up first; the refusal follows it
		waitFor(() -> ShadowDialog.getLatestDialog() != null && seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "激活码无效") != null);
		ShadowDialog.getLatestDialog().dismiss();
		((EditText) act.findViewById(R.id.activation_edt)).setText("EB8002");
		tapIn(form, "激活");
		waitFor(() -> seen(form, "返回书城") != null);
		assertTrue(seen(form, "建设工程经济历年真题") != null);
		png(act, "EB05_activated");

		// The same EB01 instance is still alive, and its shelf tab loads the newly activated book.
		tap(store, "我的书架");
		waitFor(() -> seen(shelves, "建设工程经济历年真题") != null && seen(shelves, "未读") != null);
		png(store, "EB01_shelf");
		// the activated book opens in the reader
		tapOn(shelves, "建设工程经济历年真题");
		// The shelf tap only records an intent, and that intent must name EB03.
		assertEquals(EB03_EbookNewReadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
