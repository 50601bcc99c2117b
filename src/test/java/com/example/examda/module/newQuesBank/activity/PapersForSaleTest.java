package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.ObjectPair;
import com.example.examda.module.review.activity.R10_PurchaseOrdersActivity;
import com.example.examda.module.review.activity.R11_InformationActivity;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J34: the papers for sale from the home tab (not bought by the user), more papers (NQ31); a paper tapped opens its course (NR10), which is put in the cart and ordered; the pay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PapersForSaleTest {
	@Test
	public void buyPaperUnpaidStaysLocked() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "专项练习");
		NQ29_SpecialisedListActivity sale = (NQ29_SpecialisedListActivity) Qb.next(home);
		View shown = sale.getWindow().getDecorView();
		assertTrue(Qb.texts(shown), Qb.seen(shown, "初级会计实务") != null && Qb.seen(shown, "初级会计实务精选试卷") != null && Qb.seen(shown, "2套") != null); // papers 501, 503 by subject
		Qb.tapIn(shown, "进行中"); // both tabs stay; the mark goes under the chosen one
		Qb.png(sale, "nq29");
		assertTrue(Qb.texts(shown), Qb.seen(shown, "最新") != null && sale.findViewById(R.id.inprogress_line_01).isShown() && !sale.findViewById(R.id.newest_line_01).isShown());
		Qb.tapIn(shown, "更多试卷"); // the tab around the word takes the tap
		android.app.Activity more = Qb.next(sale);
		Qb.png(more, "nq31");
		View mores = more.getWindow().getDecorView();
		assertTrue(Qb.texts(mores), Qb.seen(mores, "其它") != null && Qb.seen(mores, "初级会计实务精选试卷") != null);
		Qb.tapIn(shown, "初级会计实务精选试卷");
		Qb.tapDialog("查看课程");
		NR10_CourseDetailsActivity course = (NR10_CourseDetailsActivity) Qb.next(sale);
		course.findViewById(R.id.py_favorites).performClick(); // into the cart
		course.findViewById(R.id.py_exchange_course).performClick();
		R10_PurchaseOrdersActivity cart = (R10_PurchaseOrdersActivity) Qb.next(course);
		cart.findViewById(R.id.p_shopping_cart_checkout_button).performClick();
		R11_InformationActivity info = (R11_InformationActivity) Qb.next(cart);
		((EditText) info.findViewById(R.id.p_information_address)).setText("北京市海淀区");
		info.findViewById(R.id.p_information_button).performClick();
		Qb.idle(10);
		R25_PaymentActivity pay = (R25_PaymentActivity) Qb.next(info);
		pay.findViewById(R.id.payment_pay).performClick();
		Qb.idle(20);
		assertTrue(Qb.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("用户中途取消")); // unpaid
		assertNull(((ObjectPair) new ExamApi().fetchSalesList(app, "11", 0, 0).obj).getFirst()); // still not bought
	}
}
