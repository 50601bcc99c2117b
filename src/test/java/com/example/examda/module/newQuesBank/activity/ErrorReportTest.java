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
import org.robolectric.shadows.ShadowToast;

/** J33: a question's error report: refused without a type's details, sent with them, the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
	@Test
	public void errorReportSent() throws Exception {
		Application app = Qb.login(1);
		NQ18_QuestCorrectActivity report = Qb.start(NQ18_QuestCorrectActivity.class, new Intent(app, NQ18_QuestCorrectActivity.class).putExtra("examId", "9001"));
		report.findViewById(R.id.correction_row2).performClick();
		report.findViewById(R.id.title_button).performClick();
		assertEquals("请输入详细信息！", ShadowToast.getTextOfLatestToast());
		assertFalse(report.isFinishing());
		((EditText) report.findViewById(R.id.correct_et)).setText("选项B与C内容重复");
		report.findViewById(R.id.title_button).performClick();
		Qb.until(report::isFinishing);
		assertTrue(report.isFinishing());
	}
}
