package com.example.examda.module.answerQuestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.api.QuestionApi;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** J46: my questions (AQ10 → AQ02), the teachers' answers to mine (AQ11 → AQ01) and its filter (AQ08) by course. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AQ10ListsTest.NoSdkSandbox.class)
public class AQ10ListsTest {
	/** The tabs embed their lists through LocalActivityManager, whose launch asks the (absent) SDK sandbox. */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Test
	public void myQuestionsTeachersAnswersAndFilter() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AskUser.logIn(app);
		new QuestionApi().saveAsk(app, "7001", "精讲班的问题", "", "", "", "", 0);
		new QuestionApi().saveAsk(app, "7002", "另一个班的问题", "", "", "", "", 0);

		AQ10_MyAnswerActivity mine = Robolectric.buildActivity(AQ10_MyAnswerActivity.class).setup().get();
		AQ02_StudentAnswerActivity asked = (AQ02_StudentAnswerActivity) mine.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> asked.items.size() == 2);
		assertEquals("另一个班的问题", asked.items.get(0).getAnswer().getQuestion());
		asked.leftAdapter.getView(0, null, asked.listView);

		AQ11_TeacherActivity teachers = Robolectric.buildActivity(AQ11_TeacherActivity.class).setup().get();
		((RadioButton) teachers.findViewById(R.id.aq_tab_right)).performClick();
		AQ01_TeacherAnswerActivity all = (AQ01_TeacherAnswerActivity) teachers.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> all.items.size() == 2);
		teachers.findViewById(R.id.title_rightbutton).performClick();
		Intent open = shadowOf(teachers).getNextStartedActivity();
		AQ08_FilterClassActivity filter = Robolectric.buildActivity(AQ08_FilterClassActivity.class, open).setup().get();
		waitFor(() -> filter.typeItems != null && filter.typeItems.size() == 2);
		filter.chapterAdapter.getView(0, null, filter.scrollListView).findViewById(R.id.container).performClick();
		filter.findViewById(R.id.title_button).performClick();
		assertTrue(filter.isFinishing());
		shadowOf(teachers).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
		waitFor(() -> all.items.size() == 1);
		assertEquals("精讲班的问题", all.items.get(0).getAnswer().getQuestion());
		all.rightAdapter.getView(0, null, all.listView);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(done.getAsBoolean());
	}
}
