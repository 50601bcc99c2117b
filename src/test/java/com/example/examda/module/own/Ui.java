package com.example.examda.module.own;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.server.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helper for the personal centre: waits on the main looper, finds texts shown, signs a fresh user in. */
public final class Ui {
	private Ui() {
	}

	/** Lets background work and the main looper run until done is true (at most 5 s); returns done. */
	public static boolean until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return done.getAsBoolean();
	}

	/** Whether the latest dialog or toast shows text. */
	public static boolean shown(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		String toast = ShadowToast.getTextOfLatestToast();
		return d != null && d.isShowing() && has(d.getWindow().getDecorView(), text) || toast != null && toast.contains(text);
	}

	/** Clicks the view showing text in the latest dialog. */
	public static void click(String text) {
		View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		if (v == null) throw new AssertionError("no " + text + " in the dialog");
		v.performClick();
	}

	public static boolean has(View view, String text) {
		return find(view, text) != null;
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View v = find(((ViewGroup) view).getChildAt(i), text);
				if (v != null) return v;
			}
		return null;
	}

	public static String newPhone() {
		return "138" + String.format("%08d", System.nanoTime() % 100000000L);
	}

	/** Registers a new user through AccountApi and logs them in, keeping what O01 keeps; returns the phone. */
	public static String signIn(String password) {
		ApiServer server = ApiServer.startAsProxy();
		String phone = newPhone();
		AccountApi api = new AccountApi();
		api.sendCode(RuntimeEnvironment.getApplication(), phone, 2);
		api.register(RuntimeEnvironment.getApplication(), phone, password, server.code(phone));
		api.loginWithPassword(RuntimeEnvironment.getApplication(), phone, password);
		AppPreferences pref = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		pref.setLoginUser(phone);
		pref.setLoginInfo(phone, password);
		pref.setLoginUserType("ZHANGHAO");
		return phone;
	}
}
