package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J14: from O09's rows O18 binds an email with the code sent to it, and changes the password (a mismatch refused). */
@RunWith(RobolectricTestRunner.class)
public class O18BindTest {
	@Test
	public void bindEmail() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		Ui.signIn("secret10");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		center.findViewById(R.id.user_center_email_container).performClick();
		IntentForResult started = shadowOf(center).getNextStartedActivityForResult();
		O18_ModifyBindActivity bind = Robolectric.buildActivity(O18_ModifyBindActivity.class, started.intent).setup().get();
		String email = "u" + System.nanoTime() % 1000000 + "@mail.example";
		bind.valueEdit.setText(email);
		bind.findViewById(R.id.modify_bind_save).performClick();
		assertTrue(until(() -> server.code(email) != null));
		bind.passwordEdit.setText("secret10");
		bind.confirmEdit.setText(server.code(email));
		bind.findViewById(R.id.modify_bind_resend).performClick();
		assertTrue(until(bind::isFinishing));
		shadowOf(center).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		assertEquals(email, ((TextView) center.findViewById(R.id.user_center_email)).getText().toString());
		assertTrue(center.appManager.getUserProfile(center).isEmailBound());
	}

	@Test
	public void changePassword() throws Exception {
		String phone = Ui.signIn("secret14");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		center.findViewById(R.id.user_center_password_container).performClick();
		O18_ModifyBindActivity bind = Robolectric.buildActivity(O18_ModifyBindActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
		bind.passwordEdit.setText("secret14");
		bind.valueEdit.setText("newpass14");
		bind.confirmEdit.setText("newpass15");
		bind.findViewById(R.id.title_button).performClick();
		assertTrue(Ui.shown(bind.getString(R.string.bind_password_error)));
		bind.confirmEdit.setText("newpass14");
		bind.findViewById(R.id.title_button).performClick();
		assertTrue(until(bind::isFinishing));
		assertEquals(10006, new AccountApi().loginWithPassword(bind, phone, "newpass14").arg2);
		assertEquals("newpass14", AppPreferences.getInstance(bind).getStringByKey(phone));
	}
}
