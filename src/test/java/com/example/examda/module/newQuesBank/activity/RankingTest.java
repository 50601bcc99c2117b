/*
 * Checks the error-prone points screen and the rankings screen, both reached from the bank home.
 * User 1 practises once, then checks the per-chapter done/total counts, the subject popup, and the
 * error-prone practice of six questions up to its report. The same home screen is then reused
 * after logging in user 2, who answers, opens the rankings, switches the period tab, praises a row
 * and narrows to the area list. Finally user 2 answers all six error-prone questions and hands
 * them in, so the next 开始练习 raises the redo prompt. Every step relies on the server state left by
 * the step before.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Error-prone points by chapter (with each chapter's question count) and the rankings, from the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankingTest {
	@Test
	public void errorProneAndRankings() throws Exception {
		Application app = Qb.login(1);
		// Without a recorded answer the rankings would show their empty text, which the later
		// assertion rules out.
		Qb.exercise(app); // the user answers one: the rankings list them
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "易错考点");
		NQ14_ErrorProneActivity prone = (NQ14_ErrorProneActivity) Qb.next(home);
		Qb.idle(5);
		Qb.png(prone, "nq14");
		String points = Qb.texts(prone.getWindow().getDecorView());
		// chapter 1 holds 9001-9004, chapter 2 9005-9006
		assertTrue(points, points.matches("(?s).*第一章 会计概述\\s+\\d+/4\n.*第二章 资产\\s+\\d+/2\n.*"));
		assertTrue(points, Qb.seen(prone.getWindow().getDecorView(), "第一章 会计概述") != null);
		Qb.tap(prone, "初级会计实务"); // the subject title drops down the exam's subjects
		// The popup's content view is searched directly, because it is not part of the activity's
		// window.
		assertTrue(Qb.texts(prone.filterPopup.getContentView()), Qb.seen(prone.filterPopup.getContentView(), "经济法基础") != null);
		// Dismissing the popup keeps it from covering the 开始练习 button tapped next.
		prone.filterPopup.dismiss();
		Qb.tap(prone, "开始练习"); // practises the error-prone questions of the subject
		NQ04_NewExActivity practice = (NQ04_NewExActivity) Qb.next(prone);
		// Questions load asynchronously, so the test waits until the list is non-empty before
		// reading the counter.
		Qb.waitFor(() -> practice.questions.size() > 0);
		Qb.png(practice, "nq14_nq04");
		assertTrue(Qb.seen(practice.getWindow().getDecorView(), "/6") != null); // the subject's 6 questions, not a page size
		Qb.tap(practice, "答题卡");
		NQ05_AnswerSheetActivity sheet = (NQ05_AnswerSheetActivity) Qb.next(practice);
		// 6 shown and 7 absent means the sheet numbers exactly six questions.
		assertTrue(Qb.seen(sheet.getWindow().getDecorView(), "6") != null && Qb.seen(sheet.getWindow().getDecorView(), "7") == null);
		Qb.seen(sheet.findViewById(R.id.save_answer_btn), "交卷").performClick(); // handed in under the set's log
		Qb.idle(20);
		android.app.Activity report = Qb.next(sheet);
		Qb.png(report, "nq14_report");
		assertTrue(Qb.seen(report.getWindow().getDecorView(), "答题报告") != null);

		// Only the login changes here: the app object and the home activity from user 1's session
		// are reused.
		Qb.login(2); // a new user (上海) answers one and opens the rankings: the own line is theirs, 考生小王's row is praised from the 本周 tab
		Qb.exercise(app);
		Qb.tap(home, "排行榜");
		android.app.Activity rankings = Qb.next(home);
		Qb.idle(20);
		String ranks = Qb.texts(rankings.getWindow().getDecorView());
		assertTrue(ranks, Qb.seen(rankings.getWindow().getDecorView(), "小李") != null && Qb.seen(rankings.getWindow().getDecorView(), "暂无内容") == null);
		Qb.tapRow(rankings, "本周");
		// The chosen tab is recognised by its selected state, and the other tab must lose it.
		assertTrue(Qb.seen(rankings.getWindow().getDecorView(), "本周").isSelected() && !Qb.seen(rankings.getWindow().getDecorView(), "今日").isSelected());
		android.view.View row = Qb.seen(rankings.getWindow().getDecorView(), "考生小王");
		while (!(row.getParent() instanceof android.widget.ListView)) row = (android.view.View) row.getParent();
		android.view.View praise = row.findViewById(R.id.list_item_answer_count_text);
		// The praise count must read 0 before the click and 1 after it, so the click must reach
		// the server and redraw the row.
		assertTrue(Qb.seen(praise, "0") != null);
		praise.performClick();
		Qb.idle(20);
		Qb.png(rankings, "nq15");
		assertTrue(Qb.seen(praise, "1") != null); // its praise count
		// row's parent is the ListView itself, so this search covers every row drawn in the list.
		assertTrue(Qb.texts((android.view.View) row.getParent()), Qb.seen((android.view.View) row.getParent(), "小李") != null); // the whole country's ranking lists 小李 too
		Qb.tapRow(rankings, "北京排行榜"); // the user's area 北京: 小李 (上海) drops out
		Qb.idle(20);
		Qb.png(rankings, "nq15_area");
		row = Qb.seen(rankings.getWindow().getDecorView(), "考生小王");
		while (!(row.getParent() instanceof android.widget.ListView)) row = (android.view.View) row.getParent();
		// The row is looked up again because the area tab redraws the list, and the old view may
		// no longer be in it.
		assertTrue(Qb.texts((android.view.View) row.getParent()), Qb.seen((android.view.View) row.getParent(), "小李") == null);

		// user 2 practises all six error-prone questions: NQ14 counts them done, and its 开始练习 asks whether to redo them (ActionDialog)
		Qb.tap(home, "易错考点");
		android.app.Activity points2 = Qb.next(home);
		Qb.tap(points2, "开始练习");
		NQ04_NewExActivity all = (NQ04_NewExActivity) Qb.next(points2);
		Qb.waitFor(() -> all.questions.size() == 6);
		// For the six questions, examType 4 is answered by tapping 错误 and every other type by
		// option A, and 下一题 is skipped after the sixth, at i equal to 5.
		for (int i = 0; i < 6; i++) {
			if (all.questions.get(i).getExamType() == 4) Qb.tapIn(all.findViewById(R.id.ques_content_body), "错误");
			else Qb.answer(all.findViewById(R.id.ques_content_body), all.questions.get(i).getExamId(), "A");
			if (i < 5) Qb.tapRow(all, "下一题");
		}
		Qb.tap(all, "答题卡");
		NQ05_AnswerSheetActivity handIn = (NQ05_AnswerSheetActivity) Qb.next(all);
		Qb.seen(handIn.findViewById(R.id.save_answer_btn), "交卷").performClick();
		Qb.idle(20);
		Qb.next(handIn); // its report
		Qb.tap(home, "易错考点");
		NQ14_ErrorProneActivity done = (NQ14_ErrorProneActivity) Qb.next(home);
		Qb.png(done, "nq14_done");
		Qb.tap(done, "开始练习");
		// The prompt is checked for its title and both buttons, and 取消 closes it without starting
		// a redo.
		Qb.prompt("nq14_redo_prompt", "提示", "取消", "重新做题");
		Qb.tapDialog("取消");
		// title_rightbutton is the icon in the title bar, and its tip dialog is checked below
		// after the looper runs.
		done.findViewById(R.id.title_rightbutton).performClick(); // the title's icon: the tip (ActionDialog)
		Qb.idle(5);
		Qb.prompt("nq14_tip", "易错考点", "多练这些题可以少丢分", "知道了", "关闭");
	}
}
