package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J10: a registered user logs in on O01 (a wrong password is refused with the server's message) and logs out on O05. */
@RunWith(RobolectricTestRunner.class)
public class O01LoginTest {
	@Test
	public void logInAndWrongPasswordRefused() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		AccountApi api = new AccountApi();
		api.sendCode(RuntimeEnvironment.getApplication(), phone, 2);
		api.register(RuntimeEnvironment.getApplication(), phone, "secret1", server.code(phone));

		O01_UserLoginActivity login = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editText1)).setText(phone);
		((EditText) login.findViewById(R.id.editText2)).setText("wrong1");
		login.findViewById(R.id.button1).performClick();
		for (int i = 0; i < 50 && !shows(ShadowDialog.getLatestDialog(), "密码错误"); i++) idle();
		assertTrue(shows(ShadowDialog.getLatestDialog(), "密码错误"));
		assertTrue(login.appManager.isUserProfileEmpty(login));

		((EditText) login.findViewById(R.id.editText2)).setText("secret1");
		login.findViewById(R.id.button1).performClick();
		for (int i = 0; i < 50 && !login.isFinishing(); i++) idle();
		assertTrue(login.isFinishing());
		assertFalse(login.appManager.isUserProfileEmpty(login));

		// log out from the settings screen, confirming the question
		O05_SettingsActivity settings = Robolectric.buildActivity(O05_SettingsActivity.class).setup().get();
		settings.findViewById(R.id.setting_logout).performClick();
		Ui.click(settings.getString(R.string.ok));
		assertTrue(settings.isFinishing());
		assertTrue(login.appManager.isUserProfileEmpty(login));
		assertEquals("", AppPreferences.getInstance(login).getStringByKey(phone));
	}

	private static void idle() throws InterruptedException {
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static boolean shows(Dialog dialog, String text) {
		return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
	}

	private static boolean contains(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
		return false;
	}
}
