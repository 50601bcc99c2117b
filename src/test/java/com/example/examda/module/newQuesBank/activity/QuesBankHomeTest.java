/*
 * Logs in user 1, builds the app's home activity, switches to its question bank tab and checks the
 * bank screen hosted there. It checks that the title names the exam, that the banner pager is
 * shown with the server's first image URL, that all entry labels are visible, and that 章节练习 starts
 * the chapter exercise screen.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home screen's question bank tab shows NQ01 for the current exam with its banner from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuesBankHomeTest {
	@Test
	public void questionBankTab() throws Exception {
		Application app = Qb.login(1);
		// setup() runs create, start and resume, so the tabs exist before the click.
		E03_HomeActivity home = Robolectric.buildActivity(E03_HomeActivity.class).setup().get();
		home.findViewById(R.id.tab_new_question).performClick();
		Qb.idle(20);
		// The bank screen is a child activity of the home's LocalActivityManager, not a separately
		// started one, so it is read from there.
		NQ01_NewQuestionDbActivity bank = (NQ01_NewQuestionDbActivity) home.getLocalActivityManager().getCurrentActivity();
		assertEquals("初级会计职称", ((TextView) bank.findViewById(R.id.title_text)).getText().toString().trim());
		assertEquals(View.VISIBLE, bank.bannerPager.getVisibility());
		assertEquals("http://img.exam-site.example/ad/1.png", bank.bannerItems.get(0).getImageUrl());
		Qb.png(home, "nq01");
		// Each label is also the assertion message, so a failure names the entry that is missing.
		for (String entry : new String[] {"每日一练", "模拟考试", "历年真题", "易错考点", "离线题库", "学习评估", "排行榜", "积分挑战", "专项练习", "我的错题", "我的收藏", "做题记录", "VIP题库"})
			assertTrue(entry, Qb.seen(home.getWindow().getDecorView(), entry) != null);
		Qb.tap(home, "章节练习");
		assertTrue(Qb.next(bank) instanceof NQ02_ChapterExerciseActivity);
	}
}
