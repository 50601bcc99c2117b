/*
 * Walks the app from its launch intent in one timed loop. Each intent that has been started is
 * built into a fresh activity, and then the main looper is given time. The next started intent is
 * looked for first on the application and then on the newest activity. When time runs out, only
 * the last activity built is reported: its visible texts are printed and its window is drawn
 * through Screens.png.
 */
package com.example.examda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher activity of the manifest under Robolectric (the app's host here),
 * lets the main looper run, launches each activity that the app starts, then prints the screen that
 * is up and saves it as target/screen.png. The API server stand-in is reached through
 * http.proxyHost / http.proxyPort (started here when no proxy port is given).
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=20]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// A proxy port already set means a server is running elsewhere; only without one is the
		// local server started.
		if (System.getProperty("http.proxyPort") == null) ApiServer.startAsProxy();
		Application app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity shown = null;
		// start.seconds defaults to 15, a budget of 15000 ms of wall-clock time.
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 15);
		while (System.currentTimeMillis() < end) {
			if (next != null) {
				Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class);
				// setup() takes the activity through its whole start-up. Only the newest one is
				// kept in shown; earlier ones stay alive but are never reported.
				shown = Robolectric.buildActivity(cls, next).setup().get();
				System.out.println("started " + cls.getName());
			}
			Thread.sleep(200);
			// Each turn sleeps 200 ms of real time for background threads, then advances the main
			// looper's clock by 500 ms, so the app's timers run ahead of the wall clock.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			// getNextStartedActivity removes the intent it returns, so each intent is launched
			// once. Starts made on an activity appear only on that activity's shadow, which is why
			// there is a second lookup.
			next = shadowOf(app).getNextStartedActivity();
			if (next == null && shown != null) next = shadowOf(shown).getNextStartedActivity();
		}
		// If nothing was ever launched, the test ends with no output and no failure.
		if (shown == null) return;
		View root = shown.getWindow().getDecorView();
		System.out.println("screen: " + shown.getClass().getName());
		printTexts(root);
		File png = Screens.png(shown, "screen");
		System.out.println("saved " + png);
	}

	private static void printTexts(View view) {
		// An invisible or gone view hides its whole subtree; empty texts are skipped.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
