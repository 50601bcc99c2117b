package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.DailyRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30: the daily exercise from the home tab: today's set of a subject opens in NQ04 with its questions. */
@RunWith(RobolectricTestRunner.class)
public class DailyExerciseTest {
	@Test
	public void dailyExercise() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(R.id.aty_q_rl_item2).performClick();
		NQ10_DailyExerciseActivity week = (NQ10_DailyExerciseActivity) Qb.next(home);
		assertEquals(week.getString(R.string.daily_exercises), ((android.widget.TextView) week.findViewById(R.id.title_text)).getText().toString());

		// today's set of 初级会计实务, as the day's list shows it; its start button passes dailyId and examFlag 3
		Message m = new ExamApi().fetchDailyTask(app, "111", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		DailyRecord today = (DailyRecord) ((List<?>) m.obj).get(0);
		NQ04_NewExActivity ex = Qb.start(NQ04_NewExActivity.class, new Intent(app, NQ04_NewExActivity.class).putExtra("dailyId", today.getDailyId()).putExtra("examFlag", 3));
		assertEquals(3, today.getCount());
		assertEquals(3, ex.pagerController.getPageCount());
	}
}
