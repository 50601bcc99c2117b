package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** J33: a question's error report from its analysis (NQ04's 纠错 -> NQ18): refused without details, sent with them, the screen closes. */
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
		assertEquals("请输入详细信息！", ShadowToast.getTextOfLatestToast());
		assertFalse(report.isFinishing());
		((EditText) report.findViewById(R.id.correct_et)).setText("选项B与C内容重复");
		Qb.tap(report, "提交");
		Qb.until(report::isFinishing);
		assertTrue(report.isFinishing());
	}
}
