package com.example.examda.module.newQuesBank.vipdbActivity;

import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.OrderInfo;
import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.activity.NQ01_NewQuestionDbActivity;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.review.activity.R25_PaymentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** J37: the VIP question bank from the home tab: its subjects, a subject's spot papers, and opening VIP paid on R25 (unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipQuesBankTest {
	@Test
	public void vipSubjectsSpotPapersAndOpenVip() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(2131362642).performClick(); // the VIP entry
		VA01_VipQuesListActivity vip = (VA01_VipQuesListActivity) Qb.next(home);
		ViewGroup subjects = (ViewGroup) vip.findViewById(R.id.ci_item_container);
		assertEquals(2, subjects.getChildCount());
		assertEquals("初级会计实务", ((TextView) subjects.getChildAt(0).findViewById(R.id.class_item_name)).getText().toString());
		assertEquals("6", ((TextView) subjects.getChildAt(0).findViewById(R.id.class_item_info)).getText().toString()); // its questions
		assertEquals("0", ((KnowledgePoint) ((List<?>) ((PageResult<?>) new ExamApi().fetchVipChapterList(app, "111", false, 1, 20).obj).getList()).get(0)).getKnowledgeId()); // a chapter row is a whole chapter

		subjects.getChildAt(0).performClick();
		VA03_TabSubjectListActivity tabs = (VA03_TabSubjectListActivity) Qb.next(vip);
		// exam points: VA04 lists the chapters with their points as children; a non-member's point opens its detail (VA06)
		VA04_VipSubjectListActivity points = (VA04_VipSubjectListActivity) tabs.getLocalActivityManager().getActivity("tab0");
		Qb.until(() -> points.expandAdapter.getGroupCount() > 0);
		assertEquals("k1", ((KnowledgePoint) points.expandAdapter.getChild(0, 0)).getKnowledgeId()); // k1, of 第一章's first section
		points.expandAdapter.getChildView(0, 0, true, null, null).findViewById(R.id.exam_point_child_action).performClick();
		Activity detail = Qb.next(points);
		assertTrue(detail instanceof VA06_ExamPointDetailActivity);
		// its mock exam (examFlag 100, no log) draws the point's questions (VA06's layout is not done: tapped by id)
		detail.findViewById(R.id.vip_sub_detail_newexam).performClick();
		Qb.idle(20);
		Activity pointExam = Qb.next(detail);
		assertTrue(Qb.seen(pointExam.getWindow().getDecorView(), "会计的基本职能是") != null); // k1's 9001
		// the subject's VIP mock exam (VA04's header, examFlag 100 with the subject as typeId) draws the subject's questions in NQ09
		Qb.tapIn(points.getWindow().getDecorView(), "VIP模拟考试");
		Activity subjectExam = Qb.next(points);
		assertTrue(Qb.seen(subjectExam.getWindow().getDecorView(), "会计的基本职能是") != null); // 9001, the subject's first
		Activity spot = tabs.getLocalActivityManager().getActivity("tab1");
		ListView papers = (ListView) spot.findViewById(R.id.yati_pt);
		assertEquals(3, ((HeaderViewListAdapter) papers.getAdapter()).getWrappedAdapter().getCount()); // papers 501-503

		vip.findViewById(R.id.va01_open_vip).performClick();
		VA02_OpenVipListActivity open = (VA02_OpenVipListActivity) Qb.next(vip);
		open.findViewById(R.id.zo_row_buy_area).performClick(); // 初级会计实务VIP题库, 98
		assertEquals(open.getString(R.string.default_price, 98), ((TextView) open.findViewById(R.id.va02_total_price)).getText().toString());
		Qb.png(open, "va02");
		assertTrue(Qb.seen(open.getWindow().getDecorView(), open.getString(R.string.default_price, 98)) != null);
		Qb.tap(open, "去支付");
		Qb.idle(20);
		R25_PaymentActivity pay = (R25_PaymentActivity) Qb.next(open);
		OrderInfo order = ReflectionHelpers.getField(pay, "order");
		assertEquals("￥98.0", ((TextView) pay.findViewById(R.id.payment_price)).getText().toString());
		pay.findViewById(R.id.payment_pay).performClick();
		Qb.idle(20);
		assertFalse(pay.isFinishing());
		assertEquals(0, order.getStateTf()); // unpaid

		// paid (only the test marks it): the member's point opens its learning page (VA08)
		com.example.examda.server.ApiServer.startAsProxy().setPaid(order.getOrdersId());
		Qb.login(1);
		VA04_VipSubjectListActivity member = Qb.start(VA04_VipSubjectListActivity.class, new Intent(app, VA04_VipSubjectListActivity.class).putExtra("classId", "111").putExtra("tabid", 1));
		Qb.until(() -> member.expandAdapter.getGroupCount() > 0);
		member.expandAdapter.getChildView(0, 0, true, null, null).findViewById(R.id.exam_point_child_action).performClick();
		Activity learning = Qb.next(member);
		Qb.png(learning, "va08");
		assertTrue(learning instanceof VA08_LearningPointActivity);

		// the member opens VIP paper 503 from the papers tab (VA05) and gets its questions in NQ09
		NQ01_NewQuestionDbActivity home2 = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home2.findViewById(2131362642).performClick();
		VA01_VipQuesListActivity vip2 = (VA01_VipQuesListActivity) Qb.next(home2);
		Qb.tapIn(vip2.getWindow().getDecorView(), "初级会计实务");
		VA03_TabSubjectListActivity tabs2 = (VA03_TabSubjectListActivity) Qb.next(vip2);
		Activity spot2 = tabs2.getLocalActivityManager().getActivity("tab1");
		Qb.tap(tabs2, "钻石点");
		Qb.idle(20);
		Qb.png(tabs2, "va05");
		TextView paper = Qb.seen(spot2.getWindow().getDecorView(), "初级会计实务模拟试卷一");
		assertTrue(paper != null);
		android.view.View redo = ((android.view.View) paper.getParent().getParent()).findViewById(R.id.btn_redo);
		assertTrue(redo.isShown() && ((TextView) redo).getText().length() > 0);
		redo.performClick();
		Qb.idle(20);
		Activity exam = Qb.next(spot2);
		Qb.png(exam, "nq09vip");
		assertTrue(Qb.seen(exam.getWindow().getDecorView(), "库存现金清查采用的方法是") != null); // 503's first question
	}
}
