package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.ErrorStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J32: a chapter exercise with one wrong answer; my question bank's wrong questions (NQ16 -> NQ20) and records (NQ17) list it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongQuestionsTest {
	@Test
	public void wrongAnswerIsListed() throws Exception {
		Application app = Qb.login(2);
		NQ03_ChapterFilterActivity range = Qb.start(NQ03_ChapterFilterActivity.class, new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "1002"));
		range.findViewById(R.id.btn_confirmselect).performClick();
		Qb.idle(20);
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(range);
		View pager = ex.findViewById(R.id.ques_content_body);
		Qb.answer(pager, "9001", "A"); // right
		ex.findViewById(R.id.next_layout).performClick();
		Qb.idle(5);
		Qb.answer(pager, "9002", "B"); // wrong (C)
		NQ16_MyQuesDbActivity mine = Qb.start(NQ16_MyQuesDbActivity.class, new Intent(app, NQ16_MyQuesDbActivity.class));
		Qb.png(mine, "nq16");
		Qb.tapRow(mine, "我的错题");
		NQ20_QuestErrorActivity errors = (NQ20_QuestErrorActivity) Qb.next(mine);
		Qb.until(() -> errors.subCategories != null);
		assertEquals(3, errors.errorItems.size()); // with the VIP marks item: role 1, as NQ17 and NQ21 offer theirs
		assertEquals(1, errors.subCategories.size()); // single choice: 1 wrong of 2 done
		assertEquals(1, ((ErrorStats) errors.subCategories.get(0)).getErrorCount());
		Qb.idle(5);
		Qb.png(errors, "nq20");
		View shown = errors.getWindow().getDecorView();
		assertTrue(Qb.texts(shown), Qb.seen(shown, "单项选择题") != null && Qb.seen(shown, "错题数： 1") != null); // the list, not the empty view
		// redo my wrong questions of that row (ConfirmDialog3's first: practise): NQ04 in wrong-question mode with the wrong one only
		Qb.tap(errors, "练习错题");
		ShadowDialog.getLatestDialog().findViewById(R.id.first).performClick();
		NQ04_NewExActivity redo = (NQ04_NewExActivity) Qb.next(errors);
		Qb.waitFor(() -> redo.questions.size() > 0);
		assertEquals(1, redo.questions.size());
		assertEquals("9002", redo.questions.get(0).getExamId());
		errors.findViewById(R.id.title_rightbutton).performClick(); // switch subject (NQ19) shows the exams chosen as buttons
		Activity marks = Qb.next(errors);
		Qb.png(marks, "nq19");
		assertTrue(Qb.texts(marks.getWindow().getDecorView()), Qb.seen(marks.getWindow().getDecorView(), "初级会计职称") != null);

		Qb.tapRow(mine, "做题记录"); // records (NQ17) list the exercise
		NQ17_DoQuesRecordActivity records = (NQ17_DoQuesRecordActivity) Qb.next(mine);
		Qb.until(() -> records.adapter.getCount() > 0);
		Qb.idle(5);
		Qb.png(records, "nq17");
		View list = records.getWindow().getDecorView();
		assertTrue(Qb.texts(list), Qb.seen(list, "第一节 会计的概念与目标") != null && Qb.seen(list, "做题数：2") != null);
		// the record's button (member records, as NQ16 opens NQ17) replays the exercise in NQ04 (VIP history, flag 104)
		Qb.tap(records, "继续做题");
		NQ04_NewExActivity again = (NQ04_NewExActivity) Qb.next(records);
		Qb.waitFor(() -> again.questions.size() > 0);
		assertEquals("9001", again.questions.get(0).getExamId());
		Qb.tap(records, "初级会计实务"); // the subject filter drops down the exam's subjects
		Qb.tapIn(records.popupWindow.getContentView(), "经济法基础");
		Qb.until(() -> Qb.seen(list, "暂无内容") != null);
		assertTrue(Qb.texts(list), Qb.seen(list, "暂无内容") != null && Qb.seen(list, "经济法基础") != null); // none done there
	}
}
