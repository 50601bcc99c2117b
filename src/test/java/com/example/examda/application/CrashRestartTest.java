/*
 * Calls the default uncaught-exception handler that the application installs. It then reads
 * Robolectric's AlarmManager shadow to see what the handler scheduled. An ordinary crash leaves an
 * alarm whose PendingIntent starts E01_AccessActivity. A failure to start ExamdaService schedules
 * no alarm.
 */
package com.example.examda.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.example.examda.activity.E01_AccessActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crash handler that CrashApplication installs schedules the splash and leaves. */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest {

	/** Runs the installed handler; the app's System.exit is stopped so the test goes on. */
	private static void crash(Throwable t) {
		SecurityManager old = System.getSecurityManager();
		// checkPermission allows everything, so setting and restoring the manager still works;
		// only exiting is blocked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				// Throwing here turns the handler's exit into an exception that crash catches, so
				// the test JVM keeps running.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		} catch (SecurityException expected) {
		} finally {
			// The previous manager is put back even if the handler throws something else.
			System.setSecurityManager(old);
		}
	}

	private static AlarmManager alarms() {
		return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
	}

	@Test
	public void crashRestartsTheSplash() {
		crash(new IllegalStateException("boom"));
		// The next alarm's operation is a PendingIntent, and its saved intent names the activity
		// it would start.
		assertEquals(E01_AccessActivity.class.getName(), shadowOf(shadowOf(alarms()).getNextScheduledAlarm().operation)
				.getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void failedServiceStartDoesNotRestart() {
		crash(new RuntimeException("Unable to start service ExamdaService"));
		// The message names ExamdaService failing to start, and for that case the handler must
		// schedule nothing.
		assertNull(shadowOf(alarms()).getNextScheduledAlarm());
	}
}
