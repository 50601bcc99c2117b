/*
 * Registers an account through AccountApi without logging in, then drives the login screen opened
 * from the mine tab. A wrong password must leave the profile empty, while the right one finishes
 * the screen and fills the profile. A new mine tab then shows the phone, and logging out through
 * the settings screen and its confirm dialog empties the profile again.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.tapDialog;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** From the mine tab a registered user logs in on O01 (a wrong password is refused with the server's message), the tab shows the user, and O05 logs out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O01LoginTest {
	@Test
	public void logInAndWrongPasswordRefused() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		String phone = Ui.newPhone();
		AccountApi api = new AccountApi();
		api.sendCode(RuntimeEnvironment.getApplication(), phone, 2);
		// Registration alone leaves no stored profile, which the check after the wrong password
		// depends on.
		api.register(RuntimeEnvironment.getApplication(), phone, "secret1", server.code(phone));

		Intent mineTab = new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class);
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, mineTab);
		tap(mine, "登录 / 注册");
		O01_UserLoginActivity login = (O01_UserLoginActivity) next(mine);
		EditText password = (EditText) login.findViewById(R.id.editText2);
		assertTrue(password.isShown() && password.getHeight() > 0);
		// Masking to the variation bits ignores the input class, so a password field of any class
		// passes.
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
		((EditText) login.findViewById(R.id.editText1)).setText(phone);
		password.setText("wrong1");
		png(login, "O01");
		tap(login, "登录");
		// The refusal is awaited with until rather than checked at once; shown accepts it from
		// either a dialog or a toast.
		assertTrue(until(() -> Ui.shown("密码错误")));
		assertTrue(login.appManager.isUserProfileEmpty(login));

		password.setText("secret1");
		tap(login, "登录");
		// Finishing the login screen is what marks a successful login here.
		assertTrue(until(login::isFinishing));
		assertFalse(login.appManager.isUserProfileEmpty(login));
		E07_MyPronActivity signedIn = start(E07_MyPronActivity.class, mineTab);
		assertNotNull(seen(signedIn.getWindow().getDecorView(), phone));

		// log out from the settings screen, confirming the question
		tap(signedIn, "设置");
		O05_SettingsActivity settings = (O05_SettingsActivity) next(signedIn);
		tap(settings, "退出登录");
		tapDialog(settings.getString(R.string.ok));
		assertTrue(settings.isFinishing());
		assertTrue(login.appManager.isUserProfileEmpty(login));
		// Logging out also clears the value stored under the phone as key, which reads back as an
		// empty string.
		assertEquals("", AppPreferences.getInstance(login).getStringByKey(phone));
	}
}
