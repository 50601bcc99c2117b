/*
 * Opens the study assessment from the question bank home, checks its subject tabs and the loaded
 * report, and follows the share button to the share screen. It then switches subjects. The last
 * step reads the underline's slide animation at the current animation time and compares its x
 * translation with the chosen tab's left edge.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The study assessment from the home tab: one report tab per subject of the exam, the report shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssessmentTest {
	@Test
	public void assessmentReport() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "学习评估");
		// next gives the activity home started after the tap; the cast ties 学习评估 to Q25.
		Q25_QuestionPGActivity report = (Q25_QuestionPGActivity) Qb.next(home);
		RadioGroup tabs = (RadioGroup) report.findViewById(R.id.radio);
		assertEquals(2, tabs.getChildCount()); // 初级会计实务, 经济法基础
		assertNotNull(Qb.find(tabs, null, "初级会计实务"));
		assertNotNull(Qb.seen(report.getWindow().getDecorView(), report.getString(R.string.assessment_title)));
		View share = report.findViewById(R.id.image_menu); // shown once the report is loaded
		assertTrue(share.isShown() && share.getWidth() > 0);
		share.performClick();
		android.app.Activity shared = Qb.next(report);
		Qb.png(shared, "q27");
		assertTrue(shared instanceof Q27_AssesShareActivity);
		assertNotNull(Qb.seen(shared.getWindow().getDecorView(), "初级会计实务"));
		Qb.tap(report, "经济法基础"); // the other subject's tab: chosen, its page shown, the underline slides under it (its end read from the slide: the offscreen drawing shows its first frame)
		Qb.png(report, "q25");
		RadioButton chosen = (RadioButton) Qb.seen(tabs, "经济法基础");
		Transformation under = new Transformation();
		// getAnimation must still return the cursor's slide here; a null would mean the tab tap
		// started no animation, and the call would throw.
		report.findViewById(R.id.cursor).getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), under);
		float[] m = new float[9];
		under.getMatrix().getValues(m);
		// MTRANS_X is the horizontal translation in the 3x3 matrix, compared exactly with the
		// tab's integer left edge, so the slide must land on it with no fraction.
		assertTrue(chosen.isChecked() && report.viewPager.getCurrentItem() == 1 && m[Matrix.MTRANS_X] == chosen.getLeft());
	}
}
