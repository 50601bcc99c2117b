/*
 * Helpers shared by the personal-centre tests: shown checks the latest dialog and the latest toast
 * for a text, newPhone makes a phone-shaped number, signIn creates an account through AccountApi
 * against ApiServer and stores it in AppPreferences, and tapExact clicks a visible text view whose
 * whole text matches. signIn starts the server itself, so callers need no setup first.
 */
package com.example.examda.module.own;

import static com.example.examda.Screens.shows;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.examda.Screens;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.server.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helper for the personal centre: whether a dialog or toast shows a text, signs a fresh user in. */
public final class Ui {
	private Ui() {
	}

	/** Whether the latest dialog or toast shows text. */
	public static boolean shown(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		String toast = ShadowToast.getTextOfLatestToast();
		// && binds tighter than ||, so this is true when a showing dialog's view tree has the
		// text, or else when the latest toast contains it as a substring.
		return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text) || toast != null && toast.contains(text);
	}

	public static String newPhone() {
		// Keeps the last eight digits of nanoTime, zero-padded: a remainder of 42 becomes
		// 00000042, giving eleven digits that change between calls.
		return "138" + String.format("%08d", System.nanoTime() % 100000000L);
	}

	/** Registers a new user through AccountApi and logs them in, keeping what O01 keeps; returns the phone. */
	public static String signIn(String password) {
		ApiServer server = ApiServer.startAsProxy();
		String phone = newPhone();
		AccountApi api = new AccountApi();
		api.sendCode(RuntimeEnvironment.getApplication(), phone, 2);
		// The code passed to register is read back from the server for this phone after sendCode
		// asked for one.
		api.register(RuntimeEnvironment.getApplication(), phone, password, server.code(phone));
		api.loginWithPassword(RuntimeEnvironment.getApplication(), phone, password);
		AppPreferences pref = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		pref.setLoginUser(phone);
		pref.setLoginInfo(phone, password);
		pref.setLoginUserType("ZHANGHAO");
		return phone;
	}

	/** Taps the shown text view whose whole text is text (a button whose word also stands in longer texts above it). */
	public static void tapExact(Activity a, String text) throws InterruptedException {
		View v = exact(a.getWindow().getDecorView(), text);
		assertTrue("not shown: " + text, v != null);
		v.performClick();
		Screens.idle(20);
	}

	private static View exact(View v, String text) {
		// A hidden or zero-size view returns before its children are searched, so nothing inside
		// it can match.
		if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) return null;
		if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = exact(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		return null;
	}
}
