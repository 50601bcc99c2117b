package com.example.examda.module.own.activity;

import static com.example.examda.Screens.tapDialog;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.Screens;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.server.ApiServer;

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
		assertTrue(until(() -> shows(ShadowDialog.getLatestDialog(), "密码错误")));
		assertTrue(login.appManager.isUserProfileEmpty(login));

		((EditText) login.findViewById(R.id.editText2)).setText("secret1");
		login.findViewById(R.id.button1).performClick();
		assertTrue(until(login::isFinishing));
		assertFalse(login.appManager.isUserProfileEmpty(login));

		// log out from the settings screen, confirming the question
		O05_SettingsActivity settings = Robolectric.buildActivity(O05_SettingsActivity.class).setup().get();
		settings.findViewById(R.id.setting_logout).performClick();
		tapDialog(settings.getString(R.string.ok));
		assertTrue(settings.isFinishing());
		assertTrue(login.appManager.isUserProfileEmpty(login));
		assertEquals("", AppPreferences.getInstance(login).getStringByKey(phone));
	}

	private static boolean shows(Dialog dialog, String text) {
		return dialog != null && dialog.isShowing() && Screens.shows(dialog.getWindow().getDecorView(), text);
	}
}
