package com.example.examda.module.own.activity;

import static com.example.examda.module.own.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J14: from O09's email row O18 sends a code to the address and binds it with the password; O09 shows it. */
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
}
