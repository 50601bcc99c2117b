package com.example.examda.module.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.example.examda.account.SessionManager;
import com.example.examda.api.AccountApi;
import com.example.examda.model.Area;
import com.example.examda.model.ClassNode;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.server.ApiServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** J22 to J26: the news screens against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	static Application login() throws Exception {
		ApiServer.startAsProxy();
		Application app = RuntimeEnvironment.getApplication();
		new AccountApi().login(app, "13800000000", "123456");
		ClassNode exam = new ClassNode();
		exam.setClassId("11");
		exam.setCourseClassId("202");
		exam.setClassCname("初级会计职称");
		SessionManager.getInstance().setCurrentCourse(app, exam);
		SessionManager.getInstance().setStudyInfo(app, new Area("1", "北京", 11, "1"));
		return app;
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	static void idle() throws Exception {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** J22: the categories of the exam as tabs (hot first, the study area last), the hot feed listed. */
	@Test
	public void categoriesAndHotNews() throws Exception {
		Application app = login();
		C14_CorePointActivity c14 = start(C14_CorePointActivity.class,
				new Intent(app, C14_CorePointActivity.class).putExtra("type", 0).putExtra("linkid", "11"));
		List<String> tabs = ReflectionHelpers.getField(c14, "tabNames");
		assertEquals("[, 初级会计实务, 经济法基础, 北京]", tabs.toString());
		List<?> fragments = ReflectionHelpers.getField(c14, "fragments");
		// support-v4 r7's pager never calls setUserVisibleHint, which newer pagers call on the shown page
		Fragment hot = (Fragment) fragments.get(0);
		hot.setUserVisibleHint(true);
		idle();
		List<?> news = ReflectionHelpers.getField(hot, "newsList");
		assertTrue(news.size() > 0);
	}
}
