package com.example.examda.module.eBook.activity;

import static com.example.examda.Screens.login;
import static com.example.examda.Screens.shows;
import static com.example.examda.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.account.SessionManager;
import com.example.examda.model.ClassNode;
import com.example.examda.module.eBook.model.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J47: the store and my shelf (EB01 → EB02), a book's detail bought into the cart (EB04), a code activated and a wrong one refused (EB05). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class EB01StoreTest {
	@Test
	public void storeShelfDetailAndActivation() throws Exception {
		Application app = login(1);
		ClassNode exam = new ClassNode();
		exam.setClassId("21");
		exam.setBookEnable(1);
		SessionManager.getInstance().setCurrentCourse(app, exam);
		EB01_EBookActivity store = Robolectric.buildActivity(EB01_EBookActivity.class).setup().get();
		EB02_EBookListActivity list = (EB02_EBookListActivity) store.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> list.bookAdapter.getCount() == 1);
		assertEquals("建设工程经济历年真题", ((Book) list.bookAdapter.getItem(0)).getBookName());

		list.bookAdapter.getView(0, null, list.listView).findViewById(R.id.ll_book_item).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		EB04_EBookDetailActivity detail = Robolectric.buildActivity(EB04_EBookDetailActivity.class, open).setup().get();
		waitFor(() -> ((TextView) detail.findViewById(R.id.book_name)).getText().length() > 0);
		assertEquals("历年真题详解。", ((TextView) detail.findViewById(R.id.tv_show)).getText().toString());
		// buy: the count sheet puts the book in the cart, whose count the detail shows
		detail.findViewById(R.id.phone).performClick();
		PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
		sheet.getContentView().findViewById(R.id.c_add_to_cart).performClick();
		assertTrue(!sheet.isShowing() && detail.findViewById(R.id.countTv).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.btnActive).performClick();
		EB05_EBookActivationActivity act = Robolectric.buildActivity(EB05_EBookActivationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		EditText code = act.findViewById(R.id.activation_edt);
		code.setText("WRONG1");
		act.findViewById(R.id.btnActive).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "激活码无效"));
		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "激活码无效"));
		code.setText("EB8002");
		act.findViewById(R.id.btnActive).performClick();
		waitFor(() -> act.findViewById(R.id.success_view).getVisibility() == View.VISIBLE);

		store.findViewById(R.id.rb02).performClick();
		EB02_EBookListActivity shelf = (EB02_EBookListActivity) store.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> shelf.bookAdapter.getCount() > 0);
		assertEquals("8002", ((Book) shelf.bookAdapter.getItem(shelf.bookAdapter.getCount() - 1)).getEbookId());
	}
}
