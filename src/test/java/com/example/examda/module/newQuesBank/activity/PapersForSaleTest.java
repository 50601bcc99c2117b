/*
 * Walks one logged-in user through the question bank's papers-for-sale screen with Robolectric. It
 * checks the 最新 and 进行中 tabs, the more-papers screen and its course dialog, then saves a started
 * mock paper so that 进行中 gains a row. From that row it follows the course through the cart, the
 * order details and the payment screen. The user, the screens and the server state carry over from
 * step to step, so the order matters: 进行中 is expected empty before the mock paper is saved and
 * filled after it. It ends by checking the payment dialog's cancel text and that the sales list
 * still has no first item.
 */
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

/** The papers for sale from the home tab (not bought by the user): 最新 lists them all, 进行中 those of whose papers the user has begun one; more papers (NQ31); a paper tapped opens its course (NR10), which is put in the cart and ordered; the pay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PapersForSaleTest {
	@Test
	public void buyPaperUnpaidStaysLocked() throws Exception {
		// The Application returned by the login is reused for every later Intent and for the
		// sales-list API call at the end.
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "专项练习");
		NQ29_SpecialisedListActivity sale = (NQ29_SpecialisedListActivity) Qb.next(home);
		View shown = sale.getWindow().getDecorView();
		// Each assertion's message is the screen's text dump, so a failure shows what was actually
		// on screen rather than just false.
		assertTrue(Qb.texts(shown), Qb.seen(shown, "初级会计实务") != null && Qb.seen(shown, "初级会计实务精选试卷") != null && Qb.seen(shown, "2套") != null); // 最新: papers 501, 503 by subject
		Qb.tapIn(shown, "进行中"); // both tabs stay; the mark goes under the chosen one
		// The tab change is checked through the two underline views: only the one under 进行中 may be
		// shown.
		assertTrue(Qb.texts(shown), Qb.seen(shown, "最新") != null && sale.findViewById(R.id.inprogress_line_01).isShown() && !sale.findViewById(R.id.newest_line_01).isShown());
		assertNull(Qb.texts(shown), Qb.seen(shown, "初级会计实务精选试卷")); // a new user has begun none of its papers
		Qb.tapIn(shown, "更多试卷"); // the tab around the word takes the tap
		// Read as a plain Activity, since only its views and started intents are checked.
		android.app.Activity more = Qb.next(sale);
		Qb.png(more, "nq31");
		View mores = more.getWindow().getDecorView();
		assertTrue(Qb.texts(mores), Qb.seen(mores, "全部") != null && Qb.seen(mores, "其它") != null && Qb.seen(mores, "初级会计实务精选试卷") != null);
		assertTrue(more.findViewById(R.id.MoreA_line_01).isShown() && !more.findViewById(R.id.MoreA_line_02).isShown()); // 全部 chosen
		Qb.tapIn(mores, "初级会计实务精选试卷"); // its row offers its course too
		Qb.tapDialog("查看课程");
		// getNextStartedActivity takes the intent that 查看课程 started, and its courseId extra must
		// be 7001.
		assertTrue(org.robolectric.Shadows.shadowOf(more).getNextStartedActivity().getStringExtra("courseId").equals("7001"));
		Qb.tapIn(mores, "其它");
		assertTrue(Qb.seen(mores, "全部") != null && more.findViewById(R.id.MoreA_line_02).isShown() && !more.findViewById(R.id.MoreA_line_01).isShown());
		// paper 503 begun (NQ07 → NQ08 → NQ09, left with 保存): 进行中 lists its sales class
		Qb.tap(home, "模拟考试");
		// The mock exam list is started from the same home screen used for the sale screen, which
		// is still alive underneath.
		android.app.Activity mock = Qb.next(home);
		Qb.tapIn(mock.getWindow().getDecorView(), "初级会计实务模拟试卷一");
		android.app.Activity paper = Qb.next(mock);
		Qb.tap(paper, "开始考试");
		android.app.Activity exam = Qb.next(paper);
		Qb.answer(exam.findViewById(R.id.ques_content_body), "9005", "A");
		// Pressing back in the exam raises a dialog, and idling lets it appear before its save
		// button is tapped.
		exam.onBackPressed();
		Qb.idle(5);
		// Saving is what makes the paper count as begun, and the 进行中 check below depends on it.
		Qb.tapDialog(exam.getString(R.string.common_save));
		// The sale screen's decor view from the start is reused, and tapping 进行中 again is done
		// after the save.
		Qb.tapIn(shown, "进行中");
		Qb.png(sale, "nq29");
		assertTrue(Qb.texts(shown), Qb.seen(shown, "初级会计实务精选试卷") != null);
		Qb.tapIn(shown, "初级会计实务精选试卷");
		Qb.tapDialog("查看课程");
		NR10_CourseDetailsActivity course = (NR10_CourseDetailsActivity) Qb.next(sale);
		// The favourites button is tapped before the exchange button, so the cart opened next
		// already holds the course.
		course.findViewById(R.id.py_favorites).performClick(); // into the cart
		course.findViewById(R.id.py_exchange_course).performClick();
		R10_PurchaseOrdersActivity cart = (R10_PurchaseOrdersActivity) Qb.next(course);
		cart.findViewById(R.id.p_shopping_cart_checkout_button).performClick();
		R11_InformationActivity info = (R11_InformationActivity) Qb.next(cart);
		((EditText) info.findViewById(R.id.p_information_address)).setText("北京市海淀区");
		info.findViewById(R.id.p_information_button).performClick();
		// Ordering goes through the server, so the looper is run before the payment screen is
		// read.
		Qb.idle(10);
		R25_PaymentActivity pay = (R25_PaymentActivity) Qb.next(info);
		pay.findViewById(R.id.payment_pay).performClick();
		Qb.idle(20);
		// The latest dialog after the pay tap must contain the cancel text, which is taken here as
		// the unpaid outcome.
		assertTrue(Qb.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("用户中途取消")); // unpaid
		// fetchSalesList is asked for class 11 with 0 and 0, and a null first value in the
		// returned ObjectPair means the course is still not owned.
		assertNull(((ObjectPair) new ExamApi().fetchSalesList(app, "11", 0, 0).obj).getFirst()); // still not bought
	}
}
