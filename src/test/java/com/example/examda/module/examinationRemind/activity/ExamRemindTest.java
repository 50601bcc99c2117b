/*
 * Exercises the exam reminder screens against the local database. A @Before hook clears the
 * helper's static instance so each test gets its own database. The first test goes E07 → ER01 →
 * ER02, fetches a sign-up date, saves it and reads it back through stored(). It then edits the
 * reminder in ER02 and deletes it in ER01's edit mode. The second test inserts a reminder whose
 * date is already past and expects ER02 to refuse to save it.
 */
package com.example.examda.module.examinationRemind.activity;

import static com.example.examda.Screens.find;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** Exam reminders (ER01, ER02, ER03) in the local database, their dates from the API server stand-in's calendar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamRemindTest {
	/** The helper is a static singleton: a new one for each test's database, not the one of a test before. */
	@Before
	public void freshDatabase() {
		// The field is looked up by the name instance, so renaming it in ExamRemindDbHelper breaks
		// every test at setup.
		ReflectionHelpers.setStaticField(ExamRemindDbHelper.class, "instance", null);
	}

	/**
	 * queryAllReminds' result is taken as a List<ExamRemindBean> without a checked cast.
	 */
	@SuppressWarnings("unchecked")
	static List<ExamRemindBean> stored() {
		return ExamRemindDbHelper.getInstance(RuntimeEnvironment.getApplication()).queryAllReminds();
	}

	/** A reminder added for the coming sign-up (ER02), listed (ER01), edited, then deleted. */
	@Test
	public void addListEditDelete() throws Exception {
		Application app = login(1);
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(app, E07_MyPronActivity.class));
		mine.findViewById(R.id.my_pron_nav_exam_notice).performClick();
		ER01_ExaminationRemind er01 = start(ER01_ExaminationRemind.class, shadowOf(mine).getNextStartedActivity());
		tap(er01, "添加考试提醒");
		ER02_AddExamination er02 = start(ER02_AddExamination.class, shadowOf(er01).getNextStartedActivity());
		tap(er02, "获取考试日期");
		// The fetched sign-up date is expected to be today plus 60 days, in ISO form.
		String signUp = LocalDate.now().plusDays(60).toString();
		// er02 is reassigned later, so the lambda needs this final copy.
		ER02_AddExamination shown = er02;
		until(() -> seen(shown.getWindow().getDecorView(), signUp) != null);
		assertNotNull(seen(er02.getWindow().getDecorView(), signUp));
		png(er02, "er02");
		// Saving a new reminder finishes ER02.
		tap(er02, app.getString(R.string.common_save));
		assertEquals(true, er02.isFinishing());
		ExamRemindBean r = stored().get(0);
		// The fields are joined into one string so that one failure shows every value.
		assertEquals("初级会计职称|北京|提前一天|" + signUp, r.getSubject() + "|" + r.getArea() + "|" + r.getTimeTypeDay() + "|" + r.getOfficialTime());
		// A fresh ER01 is started so the list is read from the database again.
		er01 = start(ER01_ExaminationRemind.class, new Intent(app, ER01_ExaminationRemind.class));
		ListView list = er01.findViewById(R.id.exam_list);
		View row = list.getChildAt(0);
		assertNotNull(seen(row, "初级会计职称"));
		assertNotNull(seen(row, signUp));
		assertEquals("报名", ((TextView) row.findViewById(R.id.tv_aimed_exam)).getText().toString());
		png(er01, "er01");
		list.performItemClick(row, 0, 0);
		er02 = start(ER02_AddExamination.class, shadowOf(er01).getNextStartedActivity());
		// The level-three choice, confirmed, becomes 提前一周, as asserted after saving.
		er02.levelThreeView.performClick();
		er02.confirmButton.performClick();
		// The range stored by the first save must come through the edit unchanged.
		String range = r.getTimeRange();
		assertNotNull(range);
		((EditText) er02.findViewById(R.id.remark_edit)).setText("带准考证");
		// The title button saves the edit.
		er02.findViewById(R.id.title_button).performClick();
		r = stored().get(0);
		assertEquals("提前一周|带准考证|" + range, r.getTimeTypeDay() + "|" + r.getRemindContent() + "|" + r.getTimeRange());
		er01 = start(ER01_ExaminationRemind.class, new Intent(app, ER01_ExaminationRemind.class));
		// The right title button puts ER01 into edit mode; the row's ll_remind then selects it,
		// and add_exam deletes the selection.
		er01.findViewById(R.id.title_rightbutton).performClick();
		list = er01.findViewById(R.id.exam_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.ll_remind).performClick();
		er01.findViewById(R.id.add_exam).performClick();
		assertEquals(0, stored().size());
	}

	/** A stored reminder whose exam date has passed can't be saved again: ER02 says so and keeps the screen open. */
	@Test
	public void pastDateRefused() throws Exception {
		Application app = login(1);
		ExamRemindDbHelper.getInstance(app).insertRemind(new ExamRemindBean("1100001001", "北京", "提前一天", app.getString(R.string.understanding),
				"", "09:00", LocalDate.now().minusDays(3).toString(), "11", "初级会计职称", "0", "", "11", 0));
		ER01_ExaminationRemind er01 = start(ER01_ExaminationRemind.class, new Intent(app, ER01_ExaminationRemind.class));
		ListView list = er01.findViewById(R.id.exam_list);
		// A null view is passed because the item listener only needs the position.
		list.performItemClick(null, 0, 0);
		ER02_AddExamination er02 = start(ER02_AddExamination.class, shadowOf(er01).getNextStartedActivity());
		// Saving a reminder whose date is three days past keeps ER02 open and shows the
		// msg_remind_save dialog.
		er02.findViewById(R.id.title_button).performClick();
		assertEquals(false, er02.isFinishing());
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, app.getString(R.string.msg_remind_save)));
	}

}
