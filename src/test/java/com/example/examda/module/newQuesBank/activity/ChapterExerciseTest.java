package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.ChapterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home tab's chapter exercise lists the subject's chapters; a chapter's four questions answered (single, multi and true/false right, one single wrong) and handed in from the answer sheet give a 75% report; the chapter redone and left with questions unanswered, NQ04's leave prompt and NQ02's 换一批/继续测试 prompt are drawn whole and readable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterExerciseTest {
	@Test
	public void chapterExerciseAndReport() throws Exception {
		Application app = Qb.login(2);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(R.id.aty_q_rl_item1).performClick();
		NQ02_ChapterExerciseActivity chapters = (NQ02_ChapterExerciseActivity) Qb.next(home);
		assertEquals(2, chapters.chapters.size()); // 第一章, 第二章 of 初级会计实务
		assertEquals(2, ((ChapterInfo) chapters.chapters.get(0)).getChildren().size()); // 第一节, 第二节, each once
		assertEquals("初级会计实务", chapters.firstToggle.getText().toString()); // the subject's name, not its id
		Qb.png(chapters, "nq02");
		assertTrue(Qb.seen(chapters.getWindow().getDecorView(), "开始练习") != null); // a new user's chapters are not started
		Qb.tapRow(chapters, "第一章 会计概述");
		NQ03_ChapterFilterActivity range = (NQ03_ChapterFilterActivity) Qb.next(chapters);
		Qb.png(range, "nq03");
		for (String type : new String[] {"全部题型", "单项选择题", "多项选择题"}) { // each type label whole in its cell (a third of 320 px)
			TextView label = Qb.seen(range.getWindow().getDecorView(), type);
			assertTrue("cut off: " + type, label != null && Qb.whole(label));
		}
		assertTrue(Qb.seen(range.getWindow().getDecorView(), "本章共4题") != null);
		Qb.tap(range, "开始练习");
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(range);
		View pager = ex.findViewById(R.id.ques_content_body);
		assertTrue(Qb.seen(pager, "会计的基本职能是") != null); // 9001's question
		Qb.png(ex, "nq04label");
		TextView fav = Qb.seen(ex.findViewById(R.id.ll_title), "收藏");
		assertTrue(fav != null && fav.getHeight() >= fav.getCompoundPaddingTop() + fav.getLayout().getHeight() && fav.getWidth() >= fav.getCompoundPaddingLeft() + fav.getCompoundPaddingRight() + Layout.getDesiredWidth(fav.getText(), fav.getPaint())); // the bar's label not cut off: its icon and whole word
		Qb.answer(pager, "9001", "A"); // right: its analysis shows
		assertTrue(Qb.seen(pager, "会计的基本职能") != null && Qb.seen(pager, app.getString(R.string.nq04_analysis)) != null);
		Qb.png(ex, "nq04");
		assertTrue(!ex.findViewById(R.id.play_btn).isShown()); // 9001 has no audio: no audio bar
		Qb.tapRow(ex, "下一题");
		Qb.play(ex, () -> ex.mediaPlayer, "http://files.exam-service.example/audio/9002.mp3", "nq04_audio"); // 9002's audio
		assertTrue(Qb.seen(ex.findViewById(R.id.bar_layout), "01:05") != null); // its time
		Qb.answer(pager, "9002", "B"); // wrong (C)
		Qb.tapRow(ex, "下一题");
		Qb.answer(pager, "9003", "CAB"); // right (A,B,C); a multi-choice answer is sent when its page is left
		Qb.tapRow(ex, "下一题");
		Qb.tapRow(ex, "正确"); // 9004 right (true)
		Qb.tap(ex, "答题卡"); // the answer sheet (NQ05) numbers the four questions
		NQ05_AnswerSheetActivity sheet = (NQ05_AnswerSheetActivity) Qb.next(ex);
		Qb.png(sheet, "nq05");
		Qb.tap(sheet, "2"); // a number on the sheet goes back to its question
		shadowOf(ex).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
		Qb.idle(5);
		assertTrue(Qb.seen(pager, "会计核算的主要计量单位是") != null);
		Qb.tap(ex, "答题卡");
		sheet = (NQ05_AnswerSheetActivity) Qb.next(ex);
		assertTrue(Qb.seen(sheet.getWindow().getDecorView(), "答题卡") != null && Qb.seen(sheet.getWindow().getDecorView(), "4") != null);
		Qb.seen(sheet.findViewById(R.id.save_answer_btn), "交卷").performClick(); // the sheet's own hand-in sends the answers
		Qb.idle(20);
		NQ32_ExerReportActivity report = (NQ32_ExerReportActivity) Qb.next(sheet);
		final NQ05_AnswerSheetActivity handedIn = sheet;
		assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == handedIn)); // the sheet's loading dialog went with the hand-in
		Qb.png(report, "nq32");
		View shown = report.getWindow().getDecorView();
		assertEquals("75", Qb.seen(shown, "75").getText().toString());
		assertTrue(Qb.seen(shown, "良好") != null && Qb.seen(shown, "/4") != null); // grade B; 3 right of 4
		assertEquals("3", text(report, R.id.tv_true_answer_count));
		// the server got all four answers, the multi-choice one too: the chapter's range screen reads its count
		Qb.tapRow(chapters, "第一章 会计概述");
		NQ03_ChapterFilterActivity again = (NQ03_ChapterFilterActivity) Qb.next(chapters);
		assertTrue(Qb.seen(again.getWindow().getDecorView(), "已做4题") != null);
		// the chapter again, left with questions unanswered: NQ04's leave prompt, then NQ02 offers to continue that exercise
		Qb.tap(again, "包含已做过的题"); // its questions are all done: the done ones too
		Qb.tap(again, "开始练习");
		NQ04_NewExActivity left = (NQ04_NewExActivity) Qb.next(again);
		Qb.answer(left.findViewById(R.id.ques_content_body), "9001", "A");
		left.findViewById(R.id.titlebr_back).performClick(); // the title bar's back
		Qb.idle(5);
		View leave = Qb.prompt("nq04_leave", "倒计时： 3 分钟", "您的答案会保留，现在离开吗？", "离开练习？"); // 3 of 4 unanswered; the stay button's word takes three lines
		Qb.tapIn(leave, "离开练习？");
		assertTrue(left.isFinishing());
		home.findViewById(R.id.aty_q_rl_item1).performClick();
		chapters = (NQ02_ChapterExerciseActivity) Qb.next(home);
		Qb.tapRow(chapters, "第一章 会计概述");
		Qb.tapIn(Qb.prompt("nq02_continue", "检测到上次完成", "是否继续？", "换一批", "继续测试"), "继续测试"); // the open exercise: NQ02 offers to continue it
		NQ04_NewExActivity resumed = (NQ04_NewExActivity) Qb.next(chapters);
		assertTrue(Qb.seen(resumed.findViewById(R.id.ques_content_body), "会计的基本职能是") != null);
	}

	/** A multi-choice question sent without option texts gets NQ04's letter grid: a touched letter shows the checked colours while checked, the normal ones again once unchecked. */
	@Test
	public void letterGridMultiChoice() throws Exception {
		Application app = Qb.login(1);
		NQ03_ChapterFilterActivity range = Qb.start(NQ03_ChapterFilterActivity.class, new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "1003"));
		Qb.tap(range, "包含已做过的题");
		Qb.tap(range, "开始练习");
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(range);
		com.example.examda.module.newQuesBank.model.Question q = ex.questions.get(0); // 9003 (A,B,C), its four options dropped: four letters
		q.getOptions().clear();
		q.setSelectNum(4);
		View page = ex.pagerController.getCurrentView();
		ex.bindPage(page, q, 0);
		Qb.idle(2);
		android.widget.CheckBox a = (android.widget.CheckBox) Qb.find(page.findViewById(R.id.es_option_letter_choice_list), "9003", "A");
		touch(a);
		Qb.png(ex, "nq04_letter_grid");
		assertTrue(a.isChecked());
		assertEquals(ex.checkedTextColor.data, a.getCurrentTextColor());
		touch(a);
		assertTrue(!a.isChecked());
		assertEquals(ex.normalTextColor.data, a.getCurrentTextColor());
	}

	static void touch(View v) {
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
