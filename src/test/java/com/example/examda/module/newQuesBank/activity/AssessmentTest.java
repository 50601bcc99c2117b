package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J36: the study assessment from the home tab: one report tab per subject of the exam, the report shown. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {
	@Test
	public void assessmentReport() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(R.id.aty_q_rl_item7).performClick();
		Q25_QuestionPGActivity report = (Q25_QuestionPGActivity) Qb.next(home);
		RadioGroup tabs = (RadioGroup) report.findViewById(R.id.radio);
		assertEquals(2, tabs.getChildCount()); // 初级会计实务, 经济法基础
		assertNotNull(Qb.find(tabs, null, "初级会计实务"));
		assertNotNull(Qb.find(report.getWindow().getDecorView(), null, report.getString(R.string.assessment_title)));
	}
}
