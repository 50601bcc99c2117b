/*
 * Drives password recovery end to end against the ApiServer proxy. An account is registered
 * through AccountApi with a code read back from the server. The login screen's 忘记密码 then leads to
 * O03, where a new code is requested, checked with 下一步, and a new password is saved. A final login
 * with the new password must answer 10006 in arg2.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** From the login screen's 忘记密码 the code sent to the phone is checked and a new password set; it logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O03RetrievePasswordTest {
	@Test
	public void recoverPasswordThenLogIn() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		String phone = Ui.newPhone();
		// sendCode must run before register, because register takes server.code(phone), which is
		// read right after it.
		new AccountApi().sendCode(RuntimeEnvironment.getApplication(), phone, 2);
		new AccountApi().register(RuntimeEnvironment.getApplication(), phone, "oldpw1", server.code(phone));
		O01_UserLoginActivity login = start(O01_UserLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), O01_UserLoginActivity.class));
		tap(login, "忘记密码");
		O03_RetrievePasswordActivity a = (O03_RetrievePasswordActivity) next(login);
		a.phoneInput.setText(phone);
		tap(a, "获取验证码");
		// The code is read from the server object instead of being typed by a user, so the test
		// asserts that it appears after the tap.
		assertTrue(until(() -> server.code(phone) != null));
		a.codeInput.setText(server.code(phone));
		tap(a, "下一步");
		// After 下一步 the code must no longer be there on the server. This shows the check reached
		// the server before the new password is entered.
		assertTrue(until(() -> server.code(phone) == null));
		a.passwordInput.setText("newpw2");
		a.confirmInput.setText("newpw2");
		png(a, "O03_password");
		tap(a, "重置密码");
		assertTrue(until(() -> Ui.shown("密码已重置")));
		// The old password oldpw1 is never tried again. Only the new one is checked, through the
		// arg2 of the login answer.
		assertEquals(10006, new AccountApi().loginWithPassword(RuntimeEnvironment.getApplication(), phone, "newpw2").arg2);
	}
}
