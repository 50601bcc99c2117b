/*
 * Records wrong answers for user 2 and follows them through the wrong-question screen and the
 * records screen. It checks the wrong-question lists by question type and by chapter, the practice
 * and redo dialogs, the subject switch, the records list and its subject filter, and each question
 * type's 解析 page. A second test hands in one chapter and leaves another, then checks their done
 * and open states in the records and the chapter list. The helpers errors, marks and row are
 * static so that other test classes can open the wrong-question screen and find its rows the same
 * way.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.ErrorStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A chapter exercise with one wrong answer; my question bank's wrong questions (NQ16 -> NQ20) and records (NQ17) list it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongQuestionsTest {
	@Test
	public void wrongAnswerIsListed() throws Exception {
		Application app = Qb.login(2);
		// chapterId 1002 limits the exercise to that chapter's range before the confirm button
		// starts it.
		NQ03_ChapterFilterActivity range = Qb.start(NQ03_ChapterFilterActivity.class, new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "1002"));
		range.findViewById(R.id.btn_confirmselect).performClick();
		Qb.idle(20);
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(range);
		View pager = ex.findViewById(R.id.ques_content_body);
		// Each answer goes through Qb.answer with the question's id, so the option is found on the
		// page that belongs to that question.
		Qb.answer(pager, "9001", "A"); // right
		ex.findViewById(R.id.next_layout).performClick();
		Qb.idle(5);
		// B against the key C makes 9002 the only wrong answer, which the counts of 1 below rely
		// on.
		Qb.answer(pager, "9002", "B"); // wrong (C)
		NQ16_MyQuesDbActivity mine = Qb.start(NQ16_MyQuesDbActivity.class, new Intent(app, NQ16_MyQuesDbActivity.class));
		Qb.png(mine, "nq16");
		Qb.tapRow(mine, "我的错题");
		NQ20_QuestErrorActivity errors = (NQ20_QuestErrorActivity) Qb.next(mine);
		// subCategories stays null until the wrong-question data has arrived, so the sizes are
		// read only after that.
		Qb.until(() -> errors.subCategories != null);
		assertEquals(3, errors.errorItems.size()); // with the VIP marks item: role 1, as NQ17 and NQ21 offer theirs
		assertEquals(1, errors.subCategories.size()); // single choice: 1 wrong of 2 done
		assertEquals(1, ((ErrorStats) errors.subCategories.get(0)).getErrorCount());
		Qb.idle(5);
		Qb.png(errors, "nq20");
		View shown = errors.getWindow().getDecorView();
		// The count text contains a full-width colon and a space and must match exactly.
		assertTrue(Qb.texts(shown), Qb.seen(shown, "单项选择题") != null && Qb.seen(shown, "错题数： 1") != null); // the list, not the empty view
		// the second tab's popup lists 错题, 标记题 and (role 1) 标记重做; 标记题 lists the wrong questions by chapter, 错题 by question type again
		View popup = marks(errors, "错题");
		Qb.png(popup.getRootView(), "nq20popup");
		assertTrue(Qb.texts(popup), Qb.seen(popup, "错题") != null && Qb.seen(popup, "标记题") != null && Qb.seen(popup, "标记重做") != null);
		Qb.tapIn(popup, "标记题");
		// Switching the list mode reloads, so the test waits for the chapter title before
		// asserting.
		Qb.until(() -> Qb.seen(shown, "第一章 会计概述") != null);
		Qb.png(errors, "nq20chapters");
		assertTrue(Qb.texts(shown), Qb.seen(shown, "第一章 会计概述") != null && Qb.seen(shown, "单项选择题") == null);
		Qb.tapIn(marks(errors, "标记题"), "错题");
		Qb.until(() -> Qb.seen(shown, "单项选择题") != null);
		assertTrue(Qb.texts(shown), Qb.seen(shown, "单项选择题") != null && Qb.seen(shown, "第一章 会计概述") == null);
		// redo my wrong questions of that row (ConfirmDialog3's first: practise): NQ04 in wrong-question mode with the wrong one only
		Qb.tap(errors, "练习错题");
		Qb.prompt("nq20_practice_prompt", "重新做题时答对的题目", "将自动移除错题集哟", "移除", "不移除");
		// The dialog's first button is taken as the practise choice, and its click must start the
		// exercise screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.first).performClick();
		NQ04_NewExActivity redo = (NQ04_NewExActivity) Qb.next(errors);
		Qb.waitFor(() -> redo.questions.size() > 0);
		assertEquals(1, redo.questions.size());
		assertEquals("9002", redo.questions.get(0).getExamId());
		Qb.png(redo, "nq20_practice");
		// Option A is the reference: B, C and D must share its text colour and background
		// resource, so none looks chosen and the earlier B is not restored.
		View first = Qb.find(redo.findViewById(R.id.ques_content_body), "9002", "A"); // a practice starts afresh: no option chosen, not the earlier B
		for (String c : new String[] {"B", "C", "D"}) {
			TextView b = (TextView) Qb.find(redo.findViewById(R.id.ques_content_body), "9002", c);
			assertTrue(c, b.isShown() && b.getCurrentTextColor() == ((TextView) first).getCurrentTextColor()
					&& shadowOf(b.getBackground()).getCreatedFromResId() == shadowOf(first.getBackground()).getCreatedFromResId());
		}
		// 标记重做 (role 1) lists the chapters with wrong questions; a chapter's 重做 asks the same (ConfirmDialog3), closed by its icon
		Qb.tapIn(marks(errors, "错题"), "标记重做");
		Qb.until(() -> Qb.seen(shown, "第一章 会计概述") != null);
		Qb.png(errors, "nq20_redo_marks");
		Qb.tapIn(row(errors, "第一章 会计概述"), "重做");
		Qb.prompt("nq20_redo_prompt", "重新做题时答对的题目", "将自动移除错题集哟", "移除", "不移除");
		// image_btn_off closes the dialog without either choice, so no exercise is started from
		// this row.
		ShadowDialog.getLatestDialog().findViewById(R.id.image_btn_off).performClick();
		errors.findViewById(R.id.title_rightbutton).performClick(); // switch subject (NQ19) shows the exams chosen as buttons
		Activity marks = Qb.next(errors);
		Qb.png(marks, "nq19");
		assertTrue(Qb.texts(marks.getWindow().getDecorView()), Qb.seen(marks.getWindow().getDecorView(), "初级会计职称") != null);

		// mine is the NQ16 started earlier, still alive under the wrong-question screen and reused
		// here.
		Qb.tapRow(mine, "做题记录"); // records (NQ17) list the exercise
		NQ17_DoQuesRecordActivity records = (NQ17_DoQuesRecordActivity) Qb.next(mine);
		// The adapter count is polled because the records arrive asynchronously.
		Qb.until(() -> records.adapter.getCount() > 0);
		Qb.idle(5);
		Qb.png(records, "nq17");
		View list = records.getWindow().getDecorView();
		assertTrue(Qb.texts(list), Qb.seen(list, "第一节 会计的概念与目标") != null && Qb.seen(list, "做题数：2") != null);
		// the record's button (member records, as NQ16 opens NQ17) replays the exercise in NQ04 (VIP history, flag 104)
		Qb.tap(records, "继续做题");
		NQ04_NewExActivity again = (NQ04_NewExActivity) Qb.next(records);
		Qb.waitFor(() -> again.questions.size() > 0);
		// The replay must start at 9001, the first question of the recorded exercise.
		assertEquals("9001", again.questions.get(0).getExamId());
		Qb.tap(records, "初级会计实务"); // the subject filter drops down the exam's subjects
		Qb.tapIn(records.popupWindow.getContentView(), "经济法基础");
		// Picking the other subject reloads the list, and it must show the empty text with the new
		// subject's name in the filter.
		Qb.until(() -> Qb.seen(list, "暂无内容") != null);
		assertTrue(Qb.texts(list), Qb.seen(list, "暂无内容") != null && Qb.seen(list, "经济法基础") != null); // none done there

		// a wrong answer of another type (9004, 判断题: 错误); NQ20's 解析 of each type shows the answer given
		range = Qb.start(NQ03_ChapterFilterActivity.class, new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "1003"));
		Qb.tap(range, "开始练习");
		NQ04_NewExActivity judge = (NQ04_NewExActivity) Qb.next(range);
		Qb.tapRow(judge, "下一题");
		Qb.tapIn(judge.findViewById(R.id.ques_content_body), "错误");
		NQ20_QuestErrorActivity both = errors(app);
		Qb.png(both, "nq20_two_types");
		// row scopes the 解析 tap to the list item of that question type, since several rows carry
		// the same label.
		Qb.tapIn(row(both, "单项选择题"), "解析");
		NQ04_NewExActivity single = (NQ04_NewExActivity) Qb.next(both);
		Qb.png(single, "nq20_analysis_single");
		// The 我的答案 label's parent is taken as the block that holds the recorded answer.
		View mine1 = (View) Qb.seen(single.findViewById(R.id.ques_content_body), "我的答案").getParent();
		assertTrue(Qb.texts(mine1), Qb.seen(mine1, "B") != null && Qb.seen(mine1, "未作答") == null);
		Qb.tapIn(row(both, "判断题"), "解析");
		NQ04_NewExActivity judged = (NQ04_NewExActivity) Qb.next(both);
		Qb.png(judged, "nq20_analysis_judgement");
		View mine2 = (View) Qb.seen(judged.findViewById(R.id.ques_content_body), "我的答案").getParent();
		assertTrue(Qb.texts(mine2), Qb.seen(mine2, "错误") != null && Qb.seen(mine2, "未作答") == null);
	}

	/** Of two chapters' exercises, the one handed in with NQ04's 交卷 is done in my records (NQ17) and starts anew in NQ02; the one left with 离开练习 stays open. */
	@Test
	public void handedInChapterDoneLeftOneOpen() throws Exception {
		// Every step depends on the one before: the chapters screen stays open under each
		// exercise, so both chapters are picked from the same list.
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		// aty_q_rl_item1 is the home tile that starts the chapter exercise screen, as the cast on
		// the next line shows.
		home.findViewById(R.id.aty_q_rl_item1).performClick();
		NQ02_ChapterExerciseActivity chapters = (NQ02_ChapterExerciseActivity) Qb.next(home);
		Qb.tapRow(chapters, "第二章 资产");
		NQ03_ChapterFilterActivity range = (NQ03_ChapterFilterActivity) Qb.next(chapters);
		Qb.tap(range, "开始练习");
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(range);
		Qb.png(ex, "nq04_options");
		// The stem's text must not contain an option's wording, since the options are drawn only
		// in their own rows.
		assertFalse(Qb.seen(ex.findViewById(R.id.ques_content_body), "库存现金清查采用的方法是").getText().toString().contains("实地盘点法")); // the options once, as the rows below
		Qb.answer(ex.findViewById(R.id.ques_content_body), "9005", "A");
		Qb.tapRow(ex, "下一题");
		// Several letters at once, here ABD, answer the multiple-choice 9006.
		Qb.answer(ex.findViewById(R.id.ques_content_body), "9006", "ABD");
		// 交卷 hands in directly here, with no dialog tapped, and the chapters screen under it is
		// used next.
		Qb.tap(ex, "交卷");
		Qb.tapRow(chapters, "第一章 会计概述");
		range = (NQ03_ChapterFilterActivity) Qb.next(chapters);
		// Ticking this includes questions already done, so all four are offered whatever state
		// earlier runs left.
		Qb.tap(range, "包含已做过的题"); // all four, whatever the other test did
		Qb.tap(range, "开始练习");
		NQ04_NewExActivity left = (NQ04_NewExActivity) Qb.next(range);
		Qb.waitFor(() -> left.questions.size() > 0);
		Qb.answer(left.findViewById(R.id.ques_content_body), "9001", "A");
		left.onBackPressed();
		Qb.idle(5);
		// The leave button of the back dialog ends the exercise without handing it in, so it stays
		// open in the records.
		Qb.tapDialog(left.getString(R.string.exam_leave_title));
		assertTrue(left.isFinishing());
		NQ16_MyQuesDbActivity mine = Qb.start(NQ16_MyQuesDbActivity.class, new Intent(app, NQ16_MyQuesDbActivity.class));
		Qb.tapRow(mine, "做题记录");
		NQ17_DoQuesRecordActivity records = (NQ17_DoQuesRecordActivity) Qb.next(mine);
		// More than one record is awaited, since both chapters' exercises must be listed.
		Qb.until(() -> records.adapter.getCount() > 1);
		Qb.idle(5);
		Qb.png(records, "nq17_chapters");
		assertTrue(Qb.seen(row(records, "第二章 资产"), "已完成") != null && Qb.seen(row(records, "第一章 会计概述"), "未完成") != null);
		home.findViewById(R.id.aty_q_rl_item1).performClick();
		NQ02_ChapterExerciseActivity again = (NQ02_ChapterExerciseActivity) Qb.next(home);
		Qb.png(again, "nq02_chapters");
		// A handed-in chapter offers a fresh start, while a left one offers to continue.
		assertTrue(Qb.seen(row(again, "第二章 资产"), "开始练习") != null && Qb.seen(row(again, "第一章 会计概述"), "继续练习") != null);
	}

	/** NQ16 → 我的错题: NQ20 once its rows are drawn. */
	public static NQ20_QuestErrorActivity errors(Application app) throws Exception {
		// Starts a fresh NQ16 each time, so callers need only the Application.
		NQ16_MyQuesDbActivity mine = Qb.start(NQ16_MyQuesDbActivity.class, new Intent(app, NQ16_MyQuesDbActivity.class));
		Qb.tapRow(mine, "我的错题");
		NQ20_QuestErrorActivity errors = (NQ20_QuestErrorActivity) Qb.next(mine);
		// Waits for the data, then idles so that the list rows are drawn before callers search
		// them.
		Qb.until(() -> errors.subCategories != null);
		Qb.idle(5);
		return errors;
	}

	/** NQ20's second tab, showing tab, tapped: its popup's content. */
	public static View marks(NQ20_QuestErrorActivity errors, String tab) throws Exception {
		// tab is the label the second tab shows at the moment, which changes with the mode last
		// chosen, so callers must pass the current one.
		Qb.tapIn(errors.findViewById(R.id.error_tab_2), tab);
		// The popup's content lives outside the activity window, so callers search this view
		// instead.
		return errors.popupWindow.getContentView();
	}

	/** The list row that shows text. */
	static View row(Activity a, String text) {
		// Fails with the missing text in the message rather than with a NullPointerException while
		// climbing.
		View v = Qb.seen(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		return v;
	}
}
