/*
 * Covers the error report and user note screens reached from a question's analysis. With user 1,
 * the report is refused with a toast while its details are empty and closes once text is entered.
 * With user 2 in a fresh exercise, a loop drives NQ24. Each step opens the input screen, types
 * text, submits, and hands the result back to NQ24 by hand. The first step writes a note and the
 * second changes it through the note's popup menu; the note is then deleted from the same menu.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A question's error report from its analysis (NQ04's 纠错 -> NQ18): refused without details, sent with them, the screen closes; a note written, changed and deleted on NQ24. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorReportTest {
	@Test
	public void errorReportSent() throws Exception {
		Application app = Qb.login(1);
		NQ04_NewExActivity ex = Qb.exercise(app);
		Qb.tap(ex, "纠错");
		NQ18_QuestCorrectActivity report = (NQ18_QuestCorrectActivity) Qb.next(ex);
		Qb.tapRow(report, "答案有误");
		Qb.png(report, "nq18");
		Qb.tap(report, "提交");
		// The toast text and the screen staying open are the only signs the empty report was
		// refused.
		assertEquals("请输入详细信息！", ShadowToast.getTextOfLatestToast());
		assertFalse(report.isFinishing());
		((EditText) report.findViewById(R.id.correct_et)).setText("选项B与C内容重复");
		Qb.tap(report, "提交");
		Qb.until(report::isFinishing);
		assertTrue(report.isFinishing());

		// NQ24: a new user writes a note on the question, changes it from its menu (修改 -> NQ26) and deletes it (删除)
		ex = Qb.exercise(Qb.login(2));
		Qb.tap(ex, "网友解析");
		NQ24_QuestEvaluationActivity eval = (NQ24_QuestEvaluationActivity) Qb.next(ex);
		for (String[] step : new String[][] {{"我要解析", "利润表"}, {"修改", "资产负债表"}}) {
			// The change step opens the popup by tapping the existing note's text and then taps 修改
			// in it; the write step taps its label directly.
			if (step[0].equals("修改")) {
				Qb.tap(eval, "利润表");
				Qb.tapIn(shadowOf(app).getLatestPopupWindow().getContentView(), "修改");
			} else Qb.tap(eval, step[0]);
			// peekNextStartedActivity reads the intent without removing it, so next can still take
			// it, and the same intent is later given to receiveResult as the request.
			Intent asked = shadowOf(eval).peekNextStartedActivity();
			Activity input = Qb.next(eval);
			((EditText) input.findViewById(R.id.content_input_edit)).setText(step[1]);
			Qb.tap(input, "提交");
			shadowOf(eval).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
			Qb.idle(20);
		}
		// The old text gone and the new one present shows the note was replaced, not added beside
		// the first.
		assertTrue(Qb.seen(eval.getWindow().getDecorView(), "资产负债表") != null && Qb.seen(eval.getWindow().getDecorView(), "利润表") == null);
		Qb.tap(eval, "资产负债表");
		Qb.tapIn(shadowOf(app).getLatestPopupWindow().getContentView(), "删除");
		Qb.idle(20);
		Qb.png(eval, "nq24_deleted");
		// With the note deleted, the old text is gone and 我要解析 is offered again.
		assertTrue(Qb.seen(eval.getWindow().getDecorView(), "资产负债表") == null && Qb.seen(eval.getWindow().getDecorView(), "我要解析") != null);
	}
}
