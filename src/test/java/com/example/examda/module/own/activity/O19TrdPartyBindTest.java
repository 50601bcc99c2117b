/*
 * Binds and then unbinds Weibo on O19, opened from O09's 第三方账号绑定 row. The uid and access token
 * come from system properties set before O09 is built. Both steps go through confirmPassword,
 * which taps the same 绑定微博 row and enters the sign-in password in the dialog. After each step
 * isSinaBound flips, and the binding_text_2 view shows either binded or sina_unbinded.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tapDialog;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** From O09 a Weibo account is bound on O19 after the password check, then unbound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O19TrdPartyBindTest {
	@Test
	public void bindAndUnbindWeibo() throws Exception {
		Ui.signIn("secret12");
		// The nanoTime suffix gives each run a different uid.
		System.setProperty("weibo.uid", "wb" + System.nanoTime());
		System.setProperty("weibo.access_token", "token2");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		Screens.tapRow(center, "第三方账号绑定");
		O19_TrdPartyBindActivity bind = Robolectric.buildActivity(O19_TrdPartyBindActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
		// state is fetched once and compared by identity below, so later text changes must land on
		// this same view.
		TextView state = (TextView) bind.findViewById(R.id.binding_text_2);

		confirmPassword(bind);
		assertTrue(until(() -> bind.isSinaBound));
		assertTrue(state.getText().toString().equals(bind.getString(R.string.binded)));
		// This is an identity comparison: the 已绑定 text found on screen must be this very view, not
		// another label with the same words.
		assertTrue(seen(bind.getWindow().getDecorView(), "已绑定") == state);
		assertEquals("微博", seen(bind.findViewById(R.id.bind_sina_bar), "微博").getText().toString());
		png(bind, "O19_bound");
		assertTrue(bind.appManager.getUserProfile(bind).isWeiboBound());

		// Calling the same row and password step again on a bound account must unbind it.
		confirmPassword(bind);
		assertTrue(until(() -> !bind.isSinaBound));
		assertTrue(seen(bind.getWindow().getDecorView(), bind.getString(R.string.sina_unbinded)) == state);
	}

	private static void confirmPassword(O19_TrdPartyBindActivity bind) throws InterruptedException {
		Screens.tapRow(bind, "绑定微博");
		// The dialog's content view is looked up by android.R.id.content, because its input field
		// has no id of its own that the test uses.
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(2)).setText("secret12");
		// tapDialog presses 确定 in the latest dialog after the password is entered.
		tapDialog("确定");
	}
}
