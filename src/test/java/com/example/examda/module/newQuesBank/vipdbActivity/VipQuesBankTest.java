package com.example.examda.module.newQuesBank.vipdbActivity;

import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.model.OrderInfo;
import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.activity.NQ01_NewQuestionDbActivity;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.activity.NQ16_MyQuesDbActivity;
import com.example.examda.module.newQuesBank.activity.NQ20_QuestErrorActivity;
import com.example.examda.module.newQuesBank.activity.WrongQuestionsTest;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;
import com.example.examda.module.review.activity.R25_PaymentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The VIP question bank from the home tab: its subjects, a subject's tabs (exam points, spot papers, 押题), an exam point's detail, practice and result, opening VIP paid on R25 (unpaid), and a member's learning page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipQuesBankTest {
	@Test
	public void vipSubjectsSpotPapersAndOpenVip() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tapIn(home.getWindow().getDecorView(), "VIP题库");
		VA01_VipQuesListActivity vip = (VA01_VipQuesListActivity) Qb.next(home);
		Qb.png(vip, "va01");
		assertEquals(2, ((ViewGroup) vip.findViewById(R.id.ci_item_container)).getChildCount());
		assertEquals("6", ((TextView) ((View) Qb.seen(vip.getWindow().getDecorView(), "初级会计实务").getParent()).findViewById(R.id.class_item_info)).getText().toString()); // its questions
		assertEquals("0", ((KnowledgePoint) ((List<?>) ((PageResult<?>) new ExamApi().fetchVipChapterList(app, "111", false, 1, 20).obj).getList()).get(0)).getKnowledgeId()); // a chapter row is a whole chapter

		Qb.tapIn(vip.getWindow().getDecorView(), "初级会计实务");
		VA03_TabSubjectListActivity tabs = (VA03_TabSubjectListActivity) Qb.next(vip);
		// VA03's tabs each show their word; exam points (VA04): the chapters with their points as children
		for (String tab : new String[] {"考点", "钻石点", "押题", "VIP题库"}) assertTrue(tab, Qb.seen(tabs.findViewById(R.id.va03_tabs), tab) != null);
		VA04_VipSubjectListActivity points = (VA04_VipSubjectListActivity) tabs.getLocalActivityManager().getActivity("tab0");
		Qb.until(() -> points.expandAdapter.getGroupCount() > 0);
		Qb.png(tabs, "va04");
		assertEquals(0, points.findViewById(R.id.vip_list).getTop()); // no empty title bar above the page's list
		assertEquals("k1", ((KnowledgePoint) points.expandAdapter.getChild(0, 0)).getKnowledgeId()); // k1, of 第一章's first section
		assertTrue(Qb.seen(points.getWindow().getDecorView(), "已做0/2题") != null);
		// a non-member's point opens its detail (VA06) with the point's text; its mock exam (examFlag 100, no log) draws the point's questions
		Qb.tapIn(points.getWindow().getDecorView(), "第一节 会计的概念与目标");
		Activity detail = Qb.next(points);
		assertTrue(detail instanceof VA06_ExamPointDetailActivity);
		Qb.png(detail, "va06");
		WebView text = (WebView) detail.findViewById(R.id.webView);
		assertTrue(text.isShown() && shadowOf(text).getLastLoadDataWithBaseURL().data.contains("会计的基本职能：核算与监督"));
		Qb.tap(detail, "模拟考试");
		Activity pointExam = Qb.next(detail);
		assertTrue(Qb.seen(pointExam.getWindow().getDecorView(), "会计的基本职能是") != null); // k1's 9001
		// its practice (NQ04, examFlag 100) ends on the VIP result (VA07); 查看解析 hands NQ04 the analysis
		Qb.tapIn(points.getWindow().getDecorView(), "第一节 会计的概念与目标");
		Activity detail2 = Qb.next(points);
		Qb.tap(detail2, "开始练习");
		NQ04_NewExActivity practice = (NQ04_NewExActivity) Qb.next(detail2);
		Qb.answer(practice.findViewById(R.id.ques_content_body), "9001", "A");
		Qb.tapRow(practice, "下一题");
		Qb.tap(practice, "交卷");
		Activity result = Qb.next(practice);
		assertTrue(result instanceof VA07_QuesResultActivity);
		Qb.png(result, "va07");
		assertTrue(Qb.seen(result.getWindow().getDecorView(), "答对题数") != null); // the right count's word
		assertEquals("1", ((TextView) result.findViewById(R.id.rvr_correct_rate)).getText().toString()); // 9001 right
		assertTrue(Qb.seen(result.findViewById(R.id.result_flow_layout), "2") != null);
		Qb.tap(result, "查看解析");
		assertTrue(result.isFinishing() && shadowOf(result).getResultIntent().getBooleanExtra("isDisplayAnalyze", false));
		// the subject's VIP mock exam (VA04's header, examFlag 100 with the subject as typeId) draws the subject's questions in NQ09
		Qb.tapIn(points.getWindow().getDecorView(), "VIP模拟考试");
		Activity subjectExam = Qb.next(points);
		Qb.png(subjectExam, "nq09vip");
		assertTrue(Qb.seen(subjectExam.findViewById(R.id.titlebar_title), "VIP模拟考试") != null);
		assertTrue(Qb.seen(subjectExam.getWindow().getDecorView(), "0/6") != null); // none answered: the VIP practice's 9001 stays there
		assertTrue(Qb.seen(subjectExam.getWindow().getDecorView(), "会计的基本职能是") != null); // 9001, the subject's first
		// handed in, it ends on VA07 too, in exam mode: the numbers of NQ09's questions (it showed NQ06, which failed on the VIP exam's missing paperId)
		Activity examResult = handIn(subjectExam, "9001", "B");
		Qb.png(examResult, "va07exam");
		assertEquals(6, ((ViewGroup) examResult.findViewById(R.id.result_flow_layout)).getChildCount()); // the subject's six, the ones not loaded yet unanswered
		assertTrue(Qb.seen(examResult.findViewById(R.id.result_flow_layout), "6") != null);
		assertTrue(Qb.seen(examResult.getWindow().getDecorView(), "返回") != null);
		assertEquals("0", ((TextView) examResult.findViewById(R.id.rvr_correct_rate)).getText().toString()); // 9001 answered B, its answer A
		// 查看解析: NQ09, under VA07, shows the paper again with the answers and analysis
		Qb.tap(examResult, "查看解析");
		answerBack(subjectExam, examResult);
		Qb.idle(20);
		assertFalse(subjectExam.isFinishing());
		TextView analysis = Qb.seen(subjectExam.getWindow().getDecorView(), "会计的基本职能包括核算和监督"); // 9001's answer and analysis, below its options
		assertTrue(analysis != null && analysis.getText().toString().contains(subjectExam.getString(R.string.exam_analysis) + ": A"));
		analysis.requestRectangleOnScreen(new Rect(0, 0, analysis.getWidth(), analysis.getHeight()));
		Qb.idle(2);
		Qb.png(subjectExam, "nq09vipanalysis");
		// spot papers (VA05) and 押题 (VA04's chapters)
		Activity spot = tabs.getLocalActivityManager().getActivity("tab1");
		ListView papers = (ListView) spot.findViewById(R.id.yati_pt);
		assertEquals(3, ((HeaderViewListAdapter) papers.getAdapter()).getWrappedAdapter().getCount()); // papers 501-503
		Qb.tapIn(tabs.getWindow().getDecorView(), "押题");
		Qb.png(tabs, "va04yati");
		assertTrue(Qb.seen(tabs.getLocalActivityManager().getActivity("tab2").getWindow().getDecorView(), "第二章 资产") != null);
		// 押题's 解析 opens the chapter's VIP wrong questions in NQ04 (VIPERRORQUES, 错题), 收藏 readable in its bottom bar
		Activity yati = tabs.getLocalActivityManager().getActivity("tab2");
		Qb.tapIn(yati.getWindow().getDecorView(), yati.getString(R.string.exam_analysis));
		Activity yatiEx = Qb.next(yati);
		Qb.png(yatiEx, "nq04yati");
		TextView fav = Qb.seen(yatiEx.findViewById(R.id.ll_title), "收藏");
		assertTrue(fav != null && fav.getHeight() >= fav.getCompoundPaddingTop() + fav.getLayout().getHeight() && fav.getWidth() >= fav.getCompoundPaddingLeft() + fav.getCompoundPaddingRight() + Layout.getDesiredWidth(fav.getText(), fav.getPaint())); // not cut off: the icon that the loaded question sets, the whole word under it

		// open VIP (VA02): the product's buy area chosen, the total, 去支付 on R25 answers unpaid
		Qb.tap(vip, "开通VIP");
		VA02_OpenVipListActivity open = (VA02_OpenVipListActivity) Qb.next(vip);
		assertTrue(Qb.seen(open.getWindow().getDecorView(), "单科VIP") != null);
		Qb.tapIn(open.findViewById(R.id.zo_row_buy_area), "￥98"); // 初级会计实务VIP题库, 98
		Qb.png(open, "va02");
		assertEquals(open.getString(R.string.default_price, 98), Qb.seen(open.findViewById(R.id.va02_total_price), "￥").getText().toString());
		Qb.tap(open, "去支付");
		Qb.idle(20);
		R25_PaymentActivity pay = (R25_PaymentActivity) Qb.next(open);
		OrderInfo order = ReflectionHelpers.getField(pay, "order");
		assertEquals("￥98.0", ((TextView) pay.findViewById(R.id.payment_price)).getText().toString());
		pay.findViewById(R.id.payment_pay).performClick();
		Qb.idle(20);
		assertFalse(pay.isFinishing());
		assertEquals(1, order.getStateTf()); // unpaid, as OrdersAdapter reads it

		// paid (only the test marks it): the member (vipType) taps the point and gets its learning page (VA08)
		com.example.examda.server.ApiServer.startAsProxy().setPaid(order.getOrdersId());
		Qb.login(1);
		VA03_TabSubjectListActivity tabs2 = vipTabs(app);
		Activity member = tabs2.getLocalActivityManager().getActivity("tab0");
		Qb.tapIn(member.getWindow().getDecorView(), "第一节 会计的概念与目标");
		Activity learning = Qb.next(member);
		assertTrue(learning instanceof VA08_LearningPointActivity);
		Qb.png(learning, "va08");
		assertTrue(Qb.seen(learning.getWindow().getDecorView(), "考点预测") != null);
		// its 考点详情 opens the point's detail (VA06) with the member's info: questions done and times studied
		Qb.tap(learning, "考点详情");
		Activity memberDetail = Qb.next(learning);
		Qb.png(memberDetail, "va06member");
		assertTrue(Qb.seen(memberDetail.getWindow().getDecorView(), "已学") != null);

		// the member opens VIP paper 503 from the papers tab (VA05) and gets its questions in NQ09
		Activity spot2 = tabs2.getLocalActivityManager().getActivity("tab1");
		Qb.tapIn(tabs2.getWindow().getDecorView(), "钻石点");
		Qb.png(tabs2, "va05");
		assertEquals(0, spot2.findViewById(R.id.yati_pt).getTop());
		TextView paper = Qb.seen(spot2.getWindow().getDecorView(), "初级会计实务模拟试卷一");
		assertTrue(paper != null);
		assertTrue(Qb.seen((View) paper.getParent(), "共2题") != null); // 9005 and 9006
		View redo = ((View) paper.getParent().getParent()).findViewById(R.id.btn_redo);
		assertTrue(redo.isShown() && ((TextView) redo).getText().length() > 0);
		redo.performClick();
		Qb.idle(20);
		Activity exam = Qb.next(spot2);
		Qb.png(exam, "nq09vippaper");
		assertTrue(Qb.seen(exam.findViewById(R.id.titlebar_title), "钻石点") != null); // its tab
		assertTrue(Qb.seen(exam.getWindow().getDecorView(), "库存现金清查采用的方法是") != null); // 503's first question
		// handed in, the member's VA07 offers 更多试题: NQ09, under it, shows the paper again, 9005's answer cleared
		Activity result503 = handIn(exam, "9005", "B");
		Qb.tap(result503, "更多试题");
		answerBack(exam, result503);
		Qb.idle(20);
		Qb.png(exam, "nq09vipredo");
		assertFalse(exam.isFinishing());
		assertTrue(Qb.seen(exam.getWindow().getDecorView(), "库存现金清查采用的方法是") != null);
		assertEquals("", NQ09_NewExamActivity.questionList.get(0).getUserAnswer());
		assertTrue(Qb.seen(exam.getWindow().getDecorView(), "库存现金采用实地盘点法") == null); // no analysis
	}

	/** The VIP gate for a non-member (a locked chapter offers VIP and stays closed), VA03's 我的题库, a product chosen and dropped again, and VA07's buttons. */
	@Test
	public void vipGateChoiceAndResultButtons() throws Exception {
		Application app = Qb.login(2);
		VA03_TabSubjectListActivity tabs = Qb.start(VA03_TabSubjectListActivity.class, new Intent(app, VA03_TabSubjectListActivity.class).putExtra("classId", "111").putExtra("className", "初级会计实务"));
		VA04_VipSubjectListActivity points = (VA04_VipSubjectListActivity) tabs.getLocalActivityManager().getActivity("tab0");
		Qb.until(() -> points.expandAdapter.getGroupCount() > 1);
		// 第二章's row (2 questions) reused for 第一章 with 3 of its 4 done: its bar holds all 3
		((KnowledgePoint) points.expandAdapter.getGroup(0)).setFinishProblemCount(3);
		View row = points.expandAdapter.getGroupView(1, false, null, points.expandListView);
		points.expandAdapter.getGroupView(0, false, row, points.expandListView);
		assertEquals(3, ((android.widget.ProgressBar) row.findViewById(R.id.exam_point_group_progress)).getProgress());
		Qb.tapIn(points.getWindow().getDecorView(), "第二章 资产");
		assertTrue(ShadowDialog.getLatestDialog().isShowing() && Qb.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通VIP题库后才能使用此功能"));
		assertFalse(points.expandListView.isGroupExpanded(1));
		Qb.tapIn(points.getWindow().getDecorView(), "第一章 会计概述"); // the free chapter closes
		assertFalse(points.expandListView.isGroupExpanded(0));
		Qb.tap(tabs, "我的题库"); // VA03's bottom button: the user's VIP question bank (NQ16)
		assertEquals(NQ16_MyQuesDbActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

		VA02_OpenVipListActivity open = Qb.start(VA02_OpenVipListActivity.class, new Intent(app, VA02_OpenVipListActivity.class));
		Qb.tapIn(open.findViewById(R.id.zo_row_buy_area), "￥98");
		Qb.tapIn(open.findViewById(R.id.zo_row_buy_area), "￥98");
		assertEquals(open.getString(R.string.default_price, 0), Qb.seen(open.findViewById(R.id.va02_total_price), "￥").getText().toString());
		Qb.tap(open, "去支付"); // nothing chosen: no order
		assertEquals(open.getString(R.string.message_select_vip_product), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(open).getNextStartedActivity());

		// VA07 of an unpaid class: its third button (开通VIP) opens VIP (VA02), 返回 closes it
		VA07_QuesResultActivity result = Qb.start(VA07_QuesResultActivity.class, new Intent(app, VA07_QuesResultActivity.class).putExtra("classId", "111"));
		Qb.tap(result, "开通VIP");
		assertEquals(VA02_OpenVipListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		Qb.tap(result, "返回");
		assertTrue(result.isFinishing());
	}

	/** User 2 opens VIP and hands in two VIP papers from 钻石点 (VA05); 501 redone from the VIP押题 tab starts empty, VA07 and its analysis hold the new answer only, NQ20 still the earlier wrong one, and from VA03's 我的题库 its 标记重做 row practises the chapter's wrong questions; 503's analysis (解析) keeps its answer. */
	@Test
	public void vipPaperRedoneStartsEmpty() throws Exception {
		Application app = Qb.login(2);
		VA02_OpenVipListActivity open = Qb.start(VA02_OpenVipListActivity.class, new Intent(app, VA02_OpenVipListActivity.class));
		Qb.tapIn(open.findViewById(R.id.zo_row_buy_area), "￥98");
		Qb.tap(open, "去支付");
		OrderInfo order = ReflectionHelpers.getField(Qb.next(open), "order");
		com.example.examda.server.ApiServer.startAsProxy().setPaid(order.getOrdersId()); // paid (only the test marks it)
		Qb.login(2);
		VA03_TabSubjectListActivity tabs = vipTabs(app);
		Activity diamond = tabs.getLocalActivityManager().getActivity("tab1"), spot = tabs.getLocalActivityManager().getActivity("tab3");
		Qb.tapIn(tabs.findViewById(R.id.va03_tabs), "钻石点");
		handIn(paper(diamond, "初级会计实务模拟试卷一", "做题"), "9005", "A");
		Activity exam = paper(diamond, "2016年初级会计实务真题", "做题");
		Qb.answer(exam.findViewById(R.id.ques_content_body), "9001", "A");
		Qb.tap(exam, "下一题");
		assertEquals("1", ((TextView) handIn(exam, "9002", "D").findViewById(R.id.rvr_correct_rate)).getText().toString()); // 9002 wrong (C)
		Qb.tapIn(tabs.findViewById(R.id.va03_tabs), "VIP题库");
		Activity redo = paper(spot, "2016年初级会计实务真题", "做题");
		Qb.png(redo, "nq09vipredone");
		assertTrue(Qb.seen(redo.getWindow().getDecorView(), "0/4") != null); // none answered
		assertFalse(Qb.seen(redo.getWindow().getDecorView(), "会计的基本职能是").getText().toString().contains("核算与监督")); // the options once, as the rows below
		Activity result = handIn(redo, "9001", "B");
		Qb.png(result, "va07redone");
		assertEquals("0", ((TextView) result.findViewById(R.id.rvr_correct_rate)).getText().toString()); // 9001 wrong now, 9002 not answered
		Qb.tap(result, "查看解析"); // NQ09's analysis: the redo's answer only, 9002 unanswered
		answerBack(redo, result);
		Qb.idle(20);
		Qb.tap(redo, "下一题");
		Qb.png(redo, "nq09vipredoneanalysis");
		assertTrue(Qb.texts(redo.findViewById(R.id.tv_exam_stat)), Qb.seen(redo.findViewById(R.id.tv_exam_stat), "1/4") != null);
		Activity errors = WrongQuestionsTest.errors(app); // NQ20: the redo's 9001 and the earlier 9002, which the redo left unanswered
		Qb.png(errors, "nq20vipredone");
		assertTrue(Qb.texts(errors.getWindow().getDecorView()), Qb.seen(errors.getWindow().getDecorView(), "错题数： 2") != null);
		// VA03's 我的题库 (isVip): NQ20 opens on 标记重做, a row per chapter with its title, count and 重做 only; a tap on its body practises the chapter's wrong questions (NQ04); its second tab reaches the 错题 list
		Qb.tap(tabs, "我的题库");
		Activity mine = Qb.next(tabs);
		Qb.tapRow(mine, "我的错题");
		NQ20_QuestErrorActivity marks = (NQ20_QuestErrorActivity) Qb.next(mine);
		Qb.until(() -> Qb.seen(marks.getWindow().getDecorView(), "第一章 会计概述") != null);
		Qb.png(marks, "nq20vipmarks");
		View row = Qb.seen(marks.getWindow().getDecorView(), "第一章 会计概述");
		assertTrue(Qb.texts(marks.getWindow().getDecorView()), row != null);
		while (!(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
		assertEquals("第一章 会计概述\n错题：2\n" + marks.getString(R.string.retry) + "\n", Qb.texts(row)); // nothing else
		Qb.tapRow(marks, "第一章 会计概述");
		NQ04_NewExActivity markPractice = (NQ04_NewExActivity) Qb.next(marks);
		Qb.until(() -> Qb.seen(markPractice.getWindow().getDecorView(), "/2") != null);
		Qb.png(markPractice, "nq04vipmarks");
		assertTrue(Qb.seen(markPractice.findViewById(R.id.titlebar_title), "错题") != null && Qb.seen(markPractice.getWindow().getDecorView(), "/2") != null); // the chapter's 2, with their analysis
		View pages = markPractice.getWindow().getDecorView(); // the user's wrong 9001, then 9002, not the chapter's unanswered 9003
		assertTrue(Qb.texts(pages), Qb.seen(pages, "会计的基本职能是") != null && Qb.seen(pages, "下列属于会计要素的有") == null);
		View marksMine = (View) Qb.seen(markPractice.findViewById(R.id.ques_content_body), "我的答案").getParent(); // 9001's: the answer given (B)
		assertTrue(Qb.texts(marksMine), Qb.seen(marksMine, "B") != null && Qb.seen(marksMine, "未作答") == null);
		Qb.tapRow(markPractice, "下一题");
		Qb.png(markPractice, "nq04vipmarks2");
		assertTrue(Qb.texts(pages), Qb.seen(pages, "会计核算的主要计量单位是") != null);
		View popup = WrongQuestionsTest.marks(marks, "标记重做");
		Qb.png(popup.getRootView(), "nq20vippopup");
		Qb.tapIn(popup, "错题");
		Qb.png(marks, "nq20viperrors");
		assertTrue(Qb.texts(marks.getWindow().getDecorView()), Qb.seen(marks.getWindow().getDecorView(), "错题数： 2") != null);
		// 押题 (VA04): the chapter's 解析 shows 9001 with the answer given (B); its 做题 starts with none chosen
		Qb.tapIn(tabs.findViewById(R.id.va03_tabs), "押题");
		Activity yati = tabs.getLocalActivityManager().getActivity("tab2"), yatiAnalysis = paper(yati, "第一章 会计概述", "解析");
		Qb.png(yatiAnalysis, "nq04vipyatianalysis");
		View yatiMine = (View) Qb.seen(yatiAnalysis.findViewById(R.id.ques_content_body), "我的答案").getParent();
		assertTrue(Qb.texts(yatiMine), Qb.seen(yatiMine, "B") != null && Qb.seen(yatiMine, "未作答") == null);
		Qb.tapIn((View) Qb.seen(yati.getWindow().getDecorView(), "第一章 会计概述").getParent().getParent(), "做题");
		Qb.prompt("vip_yati_prompt", yati.getString(R.string.action_question), "移除", "不移除"); // ConfirmDialog3 at its layout's width
		Qb.tapDialog("不移除");
		Activity yatiDo = Qb.next(yati);
		Qb.png(yatiDo, "nq04vipyatido");
		TextView first = (TextView) Qb.find(yatiDo.findViewById(R.id.ques_content_body), "9001", "A");
		for (String c : new String[] {"B", "C", "D"}) {
			TextView b = (TextView) Qb.find(yatiDo.findViewById(R.id.ques_content_body), "9001", c);
			assertTrue(c, b.isShown() && b.getCurrentTextColor() == first.getCurrentTextColor() && shadowOf(b.getBackground()).getCreatedFromResId() == shadowOf(first.getBackground()).getCreatedFromResId());
		}
		Qb.tapIn(tabs.findViewById(R.id.va03_tabs), "钻石点");
		Activity analysis = paper(diamond, "初级会计实务模拟试卷一", "解析");
		Qb.png(analysis, "nq09vippaperanalysis");
		assertTrue(Qb.texts(analysis.getWindow().getDecorView()), Qb.seen(analysis.getWindow().getDecorView(), "1/2") != null); // 9005 answered
		// 501's analysis from VA05 (解析), then its 重做: 0/4, nothing chosen; handed in with 9001 A, 1 right
		Activity again = paper(diamond, "2016年初级会计实务真题", "解析");
		Qb.tap(again, again.getString(R.string.retry));
		Qb.png(again, "nq09vipanalysisredo");
		redoneEmpty(again);
		Qb.answer(again.findViewById(R.id.ques_content_body), "9001", "A");
		Qb.tap(again, "下一题");
		Qb.tap(again, "下一题");
		Activity againResult = handIn(again, "9003", "A"); // 9003 (A,B,C) ticked A: wrong
		assertEquals("1", Qb.seen(againResult.findViewById(R.id.rvr_correct_rate), "").getText().toString());
		// VA07's 查看解析, then the analysis's 重做: 0/4, nothing chosen; handed in with 9002 C and 9003 B, 1 right (9001 not counted again)
		Qb.tap(againResult, "查看解析");
		answerBack(again, againResult);
		Qb.idle(20);
		Qb.tap(again, again.getString(R.string.retry));
		Qb.png(again, "nq09vipresultredo");
		redoneEmpty(again);
		Qb.tap(again, "下一题");
		Qb.answer(again.findViewById(R.id.ques_content_body), "9002", "C");
		Qb.tap(again, "下一题");
		Activity lastResult = handIn(again, "9003", "B"); // 9003 holds B only, not the earlier A too
		for (com.example.examda.module.newQuesBank.model.Question q : NQ09_NewExamActivity.questionList)
			if (q.getExamId().equals("9003")) assertEquals("B", q.getUserAnswer());
		Qb.png(lastResult, "va07resultredo");
		assertEquals("1", Qb.seen(lastResult.findViewById(R.id.rvr_correct_rate), "").getText().toString());
	}

	/** NQ09 redoing a paper: its first page shows 0/4 answered and none of 9001's options chosen. */
	private static void redoneEmpty(Activity exam) {
		assertTrue(Qb.texts(exam.findViewById(R.id.tv_exam_stat)), Qb.seen(exam.findViewById(R.id.tv_exam_stat), "0/4") != null);
		for (String c : new String[] {"A", "B", "C", "D"}) {
			View b = Qb.find(exam.findViewById(R.id.ques_content_body), "9001", c);
			assertTrue(c, b.isShown() && !b.isSelected());
		}
	}

	/** Taps the button showing word in the row of the paper on a VA05 tab, returning the screen it opens. */
	/** NQ01 → VIP题库 (VA01) → 初级会计实务: VA03's tabs. */
	private static VA03_TabSubjectListActivity vipTabs(Application app) throws Exception {
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tapIn(home.getWindow().getDecorView(), "VIP题库");
		VA01_VipQuesListActivity vip = (VA01_VipQuesListActivity) Qb.next(home);
		Qb.tapIn(vip.getWindow().getDecorView(), "初级会计实务");
		VA03_TabSubjectListActivity tabs = (VA03_TabSubjectListActivity) Qb.next(vip);
		return tabs;
	}

	private static Activity paper(Activity list, String paper, String word) throws Exception {
		Qb.tapIn((View) Qb.seen(list.getWindow().getDecorView(), paper).getParent().getParent(), word);
		return Qb.next(list);
	}

	/** NQ09 handed in with examId answered: the VIP result (VA07) opens over it. */
	private static Activity handIn(Activity exam, String examId, String answer) throws Exception {
		Qb.answer(exam.findViewById(R.id.ques_content_body), examId, answer);
		Qb.tap(exam, "交卷");
		Qb.tapDialog(exam.getString(R.string.finish));
		Activity result = Qb.next(exam);
		assertTrue(result instanceof VA07_QuesResultActivity);
		return result;
	}

	/** VA07's answer reaches NQ09 under it, which started it for a result. */
	private static void answerBack(Activity exam, Activity result) {
		shadowOf(exam).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
	}
}
