package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12: the code sent to a registered phone is verified, a new password set twice; it logs in. */
@RunWith(RobolectricTestRunner.class)
public class O03RetrievePasswordTest {
	@Test
	public void recoverPasswordThenLogIn() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		String phone = Ui.signIn("oldpw1");
		O03_RetrievePasswordActivity a = Robolectric.buildActivity(O03_RetrievePasswordActivity.class).setup().get();
		a.phoneInput.setText(phone);
		a.findViewById(R.id.retrieve_next).performClick();
		assertTrue(until(() -> server.code(phone) != null));
		a.codeInput.setText(server.code(phone));
		a.findViewById(R.id.retrieve_send_code).performClick();
		assertTrue(until(() -> server.code(phone) == null));
		a.passwordInput.setText("newpw2");
		a.confirmInput.setText("newpw2");
		a.findViewById(R.id.retrieve_submit).performClick();
		assertTrue(until(() -> Ui.shown("密码已重置")));
		assertEquals(10006, new AccountApi().loginWithPassword(RuntimeEnvironment.getApplication(), phone, "newpw2").arg2);
	}
}
