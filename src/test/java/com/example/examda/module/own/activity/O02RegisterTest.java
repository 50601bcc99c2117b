/*
 * Opens the register screen from login, requests a code for a new phone, enters the code the
 * server issued, sets a matching password and confirmation, and checks that the screen finishes. A
 * direct AccountApi login with that password then confirms the account exists.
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

/** From the login screen a phone gets a code, the code entered leads on, the password set; the new account logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O02RegisterTest {
	@Test
	public void registerWithPhoneCode() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		String phone = Ui.newPhone();
		O01_UserLoginActivity login = start(O01_UserLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), O01_UserLoginActivity.class));
		tap(login, "注册");
		O02_UserRegisterActivity a = (O02_UserRegisterActivity) next(login);
		a.phoneInput.setText(phone);
		tap(a, "获取验证码");
		// The code is only read once the server reports one for this phone, since the request is
		// made by the tap.
		assertTrue(until(() -> server.code(phone) != null));
		a.codeInput.setText(server.code(phone));
		png(a, "O02_code");
		tap(a, "下一步");
		a.passwordInput.setText("secret2");
		a.confirmInput.setText("secret2");
		png(a, "O02_password");
		tap(a, "完成注册");
		assertTrue(until(a::isFinishing));
		// The login must return 10006 in arg2 with the password typed in the form.
		assertEquals(10006, new AccountApi().loginWithPassword(RuntimeEnvironment.getApplication(), phone, "secret2").arg2);
	}
}
