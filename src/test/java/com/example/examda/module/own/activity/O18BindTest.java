/*
 * Uses O18 for two jobs reached from different O09 rows: binding an email and changing the
 * password, each with its own hint text. Email binding is started for result, and the test hands
 * O18's result back to O09 before checking the screen and isEmailBound. The password change must
 * first refuse a mismatched repeat. The new password is then checked through a fresh login and
 * through the value AppPreferences keeps under the phone key.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.Ui;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** From O09 an email is bound with the code sent to it and shown on O09; the password is changed (a differing repeat refused). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O18BindTest {
	@Test
	public void bindEmail() throws Exception {
		ApiServer server = ApiServer.startAsProxy();
		Ui.signIn("secret10");
		Intent profile = new Intent(RuntimeEnvironment.getApplication(), O09_PersonalCenterActivity.class);
		O09_PersonalCenterActivity center = start(O09_PersonalCenterActivity.class, profile);
		Screens.tapRow(center, "邮箱");
		IntentForResult started = shadowOf(center).getNextStartedActivityForResult();
		O18_ModifyBindActivity bind = Robolectric.buildActivity(O18_ModifyBindActivity.class, started.intent).setup().get();
		assertNotNull(seen(bind.getWindow().getDecorView(), "请输入要绑定的邮箱地址"));
		String email = "u" + System.nanoTime() % 1000000 + "@mail.example";
		bind.valueEdit.setText(email);
		tap(bind, "获取验证码");
		assertTrue(until(() -> server.code(email) != null));
		// In email mode, passwordEdit takes the account password from signIn and confirmEdit takes
		// the emailed code.
		bind.passwordEdit.setText("secret10");
		bind.confirmEdit.setText(server.code(email));
		png(bind, "O18_email");
		tap(bind, "提交");
		assertTrue(until(bind::isFinishing));
		// O18's result code and intent are passed on unchanged, and O09 must then show the email.
		shadowOf(center).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		assertNotNull(seen(center.getWindow().getDecorView(), email));
		assertTrue(center.appManager.getUserProfile(center).isEmailBound());
	}

	@Test
	public void changePassword() throws Exception {
		String phone = Ui.signIn("secret14");
		O09_PersonalCenterActivity center = start(O09_PersonalCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), O09_PersonalCenterActivity.class));
		Screens.tapRow(center, "修改密码");
		// The password row is started with startActivity and not for result, unlike the email row.
		O18_ModifyBindActivity bind = Robolectric.buildActivity(O18_ModifyBindActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
		assertNotNull(seen(bind.getWindow().getDecorView(), "请再次输入新密码"));
		bind.passwordEdit.setText("secret14");
		// In password mode, passwordEdit takes the old password, valueEdit the new one, and
		// confirmEdit its repeat. newpass15 differs from the new one, so the first save must be
		// refused.
		bind.valueEdit.setText("newpass14");
		bind.confirmEdit.setText("newpass15");
		png(bind, "O18_password");
		tap(bind, "保存");
		assertTrue(Ui.shown("两次输入的新密码不一致"));
		bind.confirmEdit.setText("newpass14");
		tap(bind, "保存");
		assertTrue(until(bind::isFinishing));
		// A login with newpass14 must give 10006 in arg2, the same value O03's recovery test
		// expects.
		assertEquals(10006, new AccountApi().loginWithPassword(bind, phone, "newpass14").arg2);
		// The string AppPreferences stores under the phone number as key must now be the new
		// password.
		assertEquals("newpass14", AppPreferences.getInstance(bind).getStringByKey(phone));
	}
}
