/*
 * Checks the reminder service against one reminder stored in a fresh database. The reminder's exam
 * is tomorrow and it is set to remind one day ahead, so it is due today. Creating the service
 * starts its daily check. The test waits for the poll timer, shows the matched reminder's
 * notification directly, and builds ER03 from the notification's saved intent.
 */
package com.example.examda.module.examinationRemind.service;

import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.activity.ER03_RemindTodayActivity;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The reminder service's daily check picks a reminder due today, whose notification opens ER03. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindServiceTest {
	/** The helper is a static singleton: a new one for each test's database, not the one of a test before. */
	@Before
	public void freshDatabase() {
		// The field is looked up by the name instance, so the next getInstance builds a new
		// helper.
		ReflectionHelpers.setStaticField(ExamRemindDbHelper.class, "instance", null);
	}

	@Test
	public void todaysReminderNotifiedOpensER03() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Tomorrow minus 提前一天 is today, so the daily check must match this reminder.
		String exam = LocalDate.now().plusDays(1).toString(), type = app.getString(R.string.understanding);
		ExamRemindDbHelper.getInstance(app).insertRemind(new ExamRemindBean("1100001001", "北京", "提前一天", type, "带准考证",
				"09:00", exam, "11", "初级会计职称", "0", "11月01日-11月20日", "11", 0));
		RemindService service = Robolectric.buildService(RemindService.class).create().get();
		// The check runs off the test thread, so the test polls for up to 100 × 100 ms = 10 s
		// until pollTimer is set.
		for (int i = 0; i < 100 && service.pollTimer == null; i++) Thread.sleep(100);
		assertEquals(1, service.matchedReminds.size());
		// the poll shows it when the clock reaches its remind time, 09:00:00
		service.showRemindNotification((ExamRemindBean) service.matchedReminds.get(0));
		// The timers are cancelled so they do not keep running after the test.
		service.cancelTimers();
		// The notification is looked up by id 100.
		Notification n = shadowOf(service.notificationManager).getNotification(100);
		// The saved intent inside the PendingIntent is the one that would open ER03.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		Activity er03 = Robolectric.buildActivity(ER03_RemindTodayActivity.class, open).setup().get();
		assertEquals(type, seen(er03.findViewById(R.id.remindtitle), type).getText().toString());
		// ER03 joins the subject and the area with tab characters.
		assertNotNull(seen(er03.getWindow().getDecorView(), "\t初级会计职称\t北京"));
		assertNotNull(seen(er03.getWindow().getDecorView(), "带准考证"));
		png(er03, "er03");
	}
}
