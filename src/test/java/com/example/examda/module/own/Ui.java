package com.example.examda.module.own;

import static com.example.examda.Screens.shows;

import android.app.Dialog;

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
		return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text) || toast != null && toast.contains(text);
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
