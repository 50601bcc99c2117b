package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19: O22 shows a user's invite code and shares it by SMS; a second user binds that code and sees the result panel. */
@RunWith(RobolectricTestRunner.class)
public class O22InviteTest {
	@Test
	public void inviteCodeShownAndBound() throws Exception {
		Ui.signIn("secret7");
		O22_InviteFriendsActivity inviter = Robolectric.buildActivity(O22_InviteFriendsActivity.class).setup().get();
		TextView message = (TextView) inviter.findViewById(R.id.message_content);
		String prefix = inviter.getString(R.string.invite_content_send, "");
		assertTrue(until(() -> message.getText().length() > prefix.length()));
		String code = message.getText().toString().substring(prefix.length());
		assertEquals(6, code.length());
		inviter.findViewById(R.id.sms_share_button).performClick();
		Intent sms = shadowOf(inviter).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains(code));

		Ui.signIn("secret8");
		O22_InviteFriendsActivity friend = Robolectric.buildActivity(O22_InviteFriendsActivity.class).setup().get();
		View form = friend.findViewById(R.id.invite_form_panel);
		assertTrue(until(() -> form.getVisibility() == View.VISIBLE));
		((EditText) friend.findViewById(R.id.invite_email)).setText(code);
		friend.findViewById(R.id.o22_layout01_but).performClick();
		View result = friend.findViewById(R.id.invite_result_panel);
		assertTrue(until(() -> result.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, form.getVisibility());
	}
}
