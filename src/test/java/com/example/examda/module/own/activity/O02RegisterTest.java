package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: a phone is checked, the code sent is entered, the password set; the new account logs in. */
@RunWith(RobolectricTestRunner.class)
public class O02RegisterTest {
	@Test
	public void registerWithPhoneCode() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		String phone = Ui.newPhone();
		O02_UserRegisterActivity a = Robolectric.buildActivity(O02_UserRegisterActivity.class).setup().get();
		a.phoneInput.setText(phone);
		a.findViewById(R.id.register_next).performClick();
		assertTrue(until(() -> server.code(phone) != null));
		a.codeInput.setText(server.code(phone));
		a.findViewById(R.id.register_send_code).performClick();
		((EditText) a.findViewById(R.id.register_password)).setText("secret2");
		((EditText) a.findViewById(R.id.register_confirm)).setText("secret2");
		a.findViewById(R.id.register_submit).performClick();
		assertTrue(until(a::isFinishing));
		assertEquals(10006, new AccountApi().loginWithPassword(RuntimeEnvironment.getApplication(), phone, "secret2").arg2);
	}
}
