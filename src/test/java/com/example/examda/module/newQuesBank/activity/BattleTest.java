/*
 * Plays points battles as the app starts them and checks their results and records. battlePlayed
 * first opens a level by answering a question in a chapter exercise. It plays level 1 to a 2-of-3
 * pass, then loses level 2 and confirms level 1's record still counts one win. The battle list is
 * held in an ActivityController so pause and resume can make it reload between rounds. battleLost
 * starts NQ09 directly with a row's extras, answers two of three, and hands the result screen's
 * result back to NQ09 to check where a card and the retry button move its pager.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A battle for points from the home tab: level 1 of 初级会计实务 played (two of three right), its result, the battle in the level's record. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleTest {
	@Test
	public void battlePlayed() throws Exception {
		Application app = Qb.login(2);
		// a level opens to battle once one of its questions is answered: 9001 in a chapter exercise
		Qb.exercise(app);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "积分挑战");
		// The list is built through an ActivityController rather than start, so the test keeps the
		// controller and can later pause and resume the same instance.
		ActivityController<NQ33_BattleWinIntegralActivity> battle = Robolectric.buildActivity(NQ33_BattleWinIntegralActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		Qb.idle(20);
		Qb.png(battle.get(), "nq33");
		assertTrue(Qb.seen(battle.get().getWindow().getDecorView(), "已答1/3题") != null); // level 1 of 初级会计实务, opened
		// tab is reused after each pause and resume below, so those later taps rely on the page
		// keeping this root view.
		View tab = ((ClassListFragment2) battle.get().fragments.get(0)).rootView; // 初级会计实务's page
		assertTrue(Qb.seen(tab, "开始挑战").isEnabled()); // a finger's tap reaches it
		Qb.tapIn(tab, "开始挑战");
		NQ09_NewExamActivity exam = (NQ09_NewExamActivity) Qb.next(battle.get());
		View pager = exam.findViewById(R.id.ques_content_body);
		Qb.answer(pager, "9001", "A"); // right
		Qb.png(exam, "nq09b");
		assertTrue(Qb.seen(exam.getWindow().getDecorView(), "积分挑战") != null); // its title (was 解析)
		Qb.tap(exam, "下一题");
		Qb.answer(pager, "9002", "C"); // right
		Qb.tap(exam, "下一题");
		Qb.answer(pager, "9005", "B"); // wrong (A)
		Qb.tap(exam, "交卷");
		// Handing in asks for confirmation; tapDialog presses the dialog button labelled with the
		// finish string.
		Qb.tapDialog(exam.getString(R.string.finish));
		NQ36_BattleResultsActivity result = (NQ36_BattleResultsActivity) Qb.next(exam);
		Qb.png(result, "nq36");
		View shown = result.getWindow().getDecorView();
		// Two of three right is 66.66…%, and the screen shows 66, so the rate is cut rather than
		// rounded up to 67.
		assertEquals("66", Qb.seen(shown, "66").getText().toString());
		assertTrue(Qb.seen(shown, "挑战成功") != null && Qb.seen(shown, "+5积分") != null); // 60% needed
		View cards = result.findViewById(R.id.ll_battle_results_info_container);
		// Cards are found by question number: card 2 (9002) was answered right and card 3 (9005)
		// wrong, and each background's resource id shows which style it got.
		assertEquals(R.drawable.nq_card_right_style, shadowOf(Qb.seen(cards, "2").getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.nq_card_wrong_style, shadowOf(Qb.seen(cards, "3").getBackground()).getCreatedFromResId());
		Qb.tap(result, result.getString(R.string.nq36_back)); // 返回挑战
		assertTrue(result.isFinishing());

		// a later battle (level 2, whose questions include level 1's) answered wrong leaves level 1's battle won
		battle.pause().resume();
		Qb.idle(20);
		Qb.tapIn(tab, "第2关");
		Qb.tapIn(tab, "开始挑战");
		NQ09_NewExamActivity again = (NQ09_NewExamActivity) Qb.next(battle.get());
		Qb.png(again, "nq09b2");
		assertTrue(Qb.seen(again.getWindow().getDecorView(), "0/5") != null); // none answered: level 1's answers stay in level 1
		// Each question gets a letter its answer lacks, B when the answer holds A and A otherwise,
		// so none is answered right whatever its type.
		for (int i = 0; i < again.questions.size(); i++) {
			String answer = again.questions.get(i).getAnswer();
			Qb.answer(again.findViewById(R.id.ques_content_body), again.questions.get(i).getExamId(), answer.contains("A") ? "B" : "A");
			if (i + 1 < again.questions.size()) Qb.tap(again, "下一题");
		}
		Qb.tap(again, "交卷");
		Qb.tapDialog(again.getString(R.string.finish));
		// next(again) is the result screen; backing out of it returns to the battle list without
		// checking the lost result.
		Qb.next(again).onBackPressed();

		battle.pause().resume();
		Qb.idle(20);
		Qb.tapIn(tab, "挑战记录"); // level 1's
		NQ35_BattleRecordActivity record = (NQ35_BattleRecordActivity) Qb.next(battle.get());
		Qb.png(record, "nq35");
		shown = record.getWindow().getDecorView();
		assertTrue(Qb.seen(shown, "第1关") != null && Qb.seen(shown, "初级会计实务") != null); // its tab
		assertEquals("1", ChapterExerciseTest.text(record, R.id.txt_pk_comupt)); // battles
		assertEquals("1", ChapterExerciseTest.text(record, R.id.txt_pk_success)); // still won
		assertTrue(Qb.seen(shown, record.getString(R.string.battle_rule_txt3, 3, 3)) != null);
	}

	/** The rate is over the questions answered; under the level's pass rate the battle is lost; a card opens its question's analysis. */
	@Test
	public void battleLost() throws Exception {
		Application app = Qb.login(1);
		// Starting NQ09 directly with these extras skips the list, so this test needs no earlier
		// exercise to open the level.
		Intent level1 = new Intent(app, NQ09_NewExamActivity.class).putExtra("deNum", 1).putExtra("classId", "111").putExtra("examFlag", 6)
				.putExtra("rewardsCoin", 5).putExtra("passRightRate", 60); // as the list's row starts it
		NQ09_NewExamActivity exam = Qb.start(NQ09_NewExamActivity.class, level1);
		View pager = exam.findViewById(R.id.ques_content_body);
		Qb.answer(pager, "9001", "A"); // right
		exam.findViewById(R.id.btn_next).performClick();
		Qb.idle(5);
		Qb.answer(pager, "9002", "B"); // wrong (C); 9005 left out
		exam.findViewById(R.id.btn_finish).performClick();
		Qb.idle(10);
		Qb.tapDialog(exam.getString(R.string.finish));
		NQ36_BattleResultsActivity result = (NQ36_BattleResultsActivity) Qb.next(exam);
		// The rate counts answered questions only: one right of two answered gives 50, whereas
		// over all three it would be 33, and either is below the 60 passed in.
		assertEquals("50", ChapterExerciseTest.text(result, R.id.txt_battle_result_rate));
		assertEquals(result.getString(R.string.battle_answer_fail), ChapterExerciseTest.text(result, R.id.txt_battle_result_title));
		assertEquals(View.VISIBLE, result.findViewById(R.id.rl_battle_fail).getVisibility());

		Qb.find(result.findViewById(R.id.ll_battle_results_info_container), null, "2").performClick(); // the wrong one's card
		// Robolectric returns no result by itself, so the result screen's code and intent are
		// handed to NQ09 by hand, with the intent that started the result screen as the request.
		shadowOf(exam).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
		Qb.idle(5);
		// Page index 1 is the second question, 9002, the one whose card was tapped.
		assertEquals(1, ((android.support.v4.view.ViewPager) pager).getCurrentItem());
		assertTrue(Qb.texts(pager).contains("会计以货币为主要计量单位。")); // its analysis
		result.findViewById(R.id.btn_battle_fail_confirm).performClick(); // do the wrong questions again
		shadowOf(exam).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
		Qb.idle(5);
		assertEquals("9002", exam.questions.get(((android.support.v4.view.ViewPager) pager).getCurrentItem()).getExamId()); // the wrong one shows (9005 unanswered after it)
	}

	/**
	 * Builds group 0's first child row straight from the adapter, passing null as the view to
	 * reuse, and returns the view with the given id from it.
	 */
	static View row(ClassListFragment2 tab, int button) {
		return tab.adapter.getChildView(0, 0, true, null, tab.expandableListView).findViewById(button);
	}
}
