/*
 * Opens the daily exercise week from the question bank home and checks the date strip and today's
 * list. It then does today's set of 初级会计实务 through NQ04 and checks the report and the refreshed
 * row. Today's page is found by the tag FragmentPagerAdapter gives its fragments,
 * android:switcher:<pager id>:<position>, with today at position 6 and the day before at 5. The
 * week is built through an ActivityController so pause and resume can fetch its rows again after
 * the report. row and text read a row straight from the page's adapter.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The daily exercise from the home tab: the date strip scrolled to today, the days named in Chinese; today's set of 初级会计实务 opens in NQ04; two of its three right give a 66% report, and the day's row, fetched again, shows the set done at 66%. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyExerciseTest {
	@Test
	public void dailyExercise() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		Qb.tap(home, "每日一练");
		ActivityController<NQ10_DailyExerciseActivity> c = Robolectric.buildActivity(NQ10_DailyExerciseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		NQ10_DailyExerciseActivity week = c.get();
		QuesBankListFragment today = (QuesBankListFragment) week.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.daily_tasks_pager + ":6");
		// waitFor keeps checking until the adapter exists and holds both subjects, since the page
		// is filled only after setup.
		Qb.waitFor(() -> today.adapter != null && today.adapter.getCount() == 2); // 初级会计实务, 经济法基础
		Qb.idle(5);
		Qb.png(week, "nq10");
		View shown = week.getWindow().getDecorView();
		assertTrue(Qb.texts(shown), Qb.seen(shown, "初级会计实务") != null && Qb.seen(shown, "今天") != null);
		// the strip is scrolled to today, whose neighbour is named in Chinese (as the app is), whatever the device's locale
		TextView todayTab = Qb.seen(shown, "今天"), eve = (TextView) week.weekdayGroup.getChildAt(5);
		Rect r = new Rect();
		// A visible rect as wide as the tab shows the strip is scrolled so today is fully on
		// screen, not clipped at an edge.
		assertTrue(todayTab.getGlobalVisibleRect(r) && r.width() == todayTab.getWidth());
		assertTrue(eve.getText() + "", eve.getText().toString().startsWith("星期") && eve.getGlobalVisibleRect(r) && r.width() == eve.getWidth());
		// Before any answer, the row reports 3 questions done at 0%.
		assertTrue(Qb.seen(shown, week.getString(R.string.message_daily_exercise_progress, "3", "0%")) != null);

		Qb.tapIn(today.getView(), week.getString(R.string.chapter_status_start));
		NQ04_NewExActivity ex = (NQ04_NewExActivity) Qb.next(week);
		View pager = ex.findViewById(R.id.ques_content_body);
		Qb.answer(pager, "9001", "A"); // right
		ex.findViewById(R.id.next_layout).performClick();
		Qb.idle(5);
		Qb.answer(pager, "9002", "B"); // wrong (C)
		ex.findViewById(R.id.next_layout).performClick();
		Qb.idle(5);
		Qb.answer(pager, "9003", "CAB"); // right, handed in on its page
		ex.findViewById(R.id.submit_button).performClick();
		Qb.idle(20);
		NQ32_ExerReportActivity report = (NQ32_ExerReportActivity) Qb.next(ex);
		// 2 of 3 right is 66.66…%, shown as 66.
		assertEquals("66", ChapterExerciseTest.text(report, R.id.tv_grade));
		assertEquals("2", ChapterExerciseTest.text(report, R.id.tv_true_answer_count));
		assertEquals("/3", ChapterExerciseTest.text(report, R.id.tv_total_count));

		c.pause().resume(); // back on the week: the day's row is fetched again
		// The row is built anew from the adapter on each check, so the condition sees the data
		// fetched after resume rather than a view made before it.
		Qb.waitFor(() -> text(row(today), R.id.tv_daily_progress).equals(week.getString(R.string.message_daily_exercise_progress, "3", "66%")));
	}

	static View row(QuesBankListFragment day) {
		// Passing null for both the view to reuse and the parent makes the adapter build row 0
		// without a list around it.
		return day.adapter.getView(0, null, null);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
