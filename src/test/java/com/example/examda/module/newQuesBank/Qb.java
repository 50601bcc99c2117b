package com.example.examda.module.newQuesBank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.R;

import com.example.examda.account.SessionManager;
import com.example.examda.api.AccountApi;
import com.example.examda.model.Area;
import com.example.examda.model.ClassNode;
import com.example.examda.server.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared setup of the question bank tests: the stand-in server, a login, the current exam. */
public final class Qb {
	/** user 1 or 2 of the stand-in's data logs in (tests that answer questions keep to their own), 0 none. */
	public static Application login(int user) throws Exception {
		ApiServer.startAsProxy();
		Application app = RuntimeEnvironment.getApplication();
		if (user > 0) new AccountApi().login(app, user == 1 ? "13800000000" : "13900000000", user == 1 ? "123456" : "654321");
		ClassNode exam = new ClassNode();
		exam.setClassId("11");
		exam.setCourseClassId("202");
		exam.setClassCname("初级会计职称");
		SessionManager.getInstance().setCurrentCourse(app, exam);
		SessionManager.getInstance().setStudyInfo(app, new Area("1", "北京", 11, "1"));
		return app;
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle(20);
		return a;
	}

	/** Starts the screen the activity started last. */
	public static Activity next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	public static void idle(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Taps the option rows of question examId with the given letters, in the pages under root. */
	public static void answer(View root, String examId, String letters) throws Exception {
		for (char c : letters.toCharArray()) {
			View b = find(root, examId, String.valueOf(c)), row = b;
			// NQ04's option rows (in es_ques_list) take the tap; NQ09's letter buttons take it themselves
			for (View v = b; v.getParent() instanceof View; v = (View) v.getParent())
				if (((View) v.getParent()).getId() == R.id.es_ques_list) row = v;
			row.performClick();
			idle(2);
		}
	}

	/** Taps the view showing text in the latest dialog. */
	public static void tapDialog(String text) throws Exception {
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, text).performClick();
		idle(20);
	}

	public static View find(View v, String tag, String text) {
		if (v instanceof TextView && (tag == null || tag.equals(v.getTag())) && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), tag, text);
				if (f != null) return f;
			}
		return null;
	}

	/** The texts shown under v, one a line. */
	public static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE) return "";
		StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	public static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 60 && !done.getAsBoolean(); i++) idle(1);
	}
}
