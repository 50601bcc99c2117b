/*
 * Covers both sides of an invite. A first signed-in user reaches O22 from E07, the code is pulled
 * from the screen text and checked against each share target. A second user then opens O22
 * directly and binds that code. The captured code is the only state carried between the two users.
 * The last part adds a QQ package to Robolectric's package manager and compares the points total
 * from NewsApi, read through the points helper, before and after the share.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.next;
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
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.api.NewsApi;
import com.example.examda.module.own.Ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** O22 (from the mine tab) shows a user's invite code, shares it where its labels say and sends it by SMS; a second user binds that code, sees the result and, on the next visit, the reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O22InviteTest {
	@Test
	public void inviteCodeShownAndBound() throws Exception {
		Ui.signIn("secret7");
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "邀请好友");
		O22_InviteFriendsActivity inviter = (O22_InviteFriendsActivity) next(mine);
		View screen = inviter.getWindow().getDecorView();
		assertTrue(until(() -> seen(screen, "注册时填邀请码") != null));
		// The group takes exactly six word characters between the full-width colon and comma.
		// Without a Unicode flag, Java's \w matches only ASCII letters, digits or underscore, so a
		// code of any other length or alphabet makes find fail.
		Matcher m = Pattern.compile("邀请码：(\\w{6})，").matcher(seen(screen, "注册时填邀请码").getText());
		assertTrue(m.find());
		String code = m.group(1);
		assertNotNull(seen(screen, "输入好友的邀请码"));
		Screens.tapRow(inviter, "更多");
		png(inviter, "O22_code");
		// each share label names where it shares (no app installed here: that app's notice)
		tap(inviter, "微博");
		assertTrue(Ui.shown("没有安装微博"));
		tap(inviter, "朋友圈");
		assertTrue(Ui.shown("没有安装微信"));
		tap(inviter, "短信");
		// The SMS share is checked through the intent O22 started, whose sms_body must carry the
		// code captured above.
		Intent sms = shadowOf(inviter).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains(code));

		// Signing in again switches to the second user, who binds the first user's code.
		Ui.signIn("secret8");
		Intent invite = new Intent(RuntimeEnvironment.getApplication(), O22_InviteFriendsActivity.class);
		O22_InviteFriendsActivity friend = start(O22_InviteFriendsActivity.class, invite);
		assertTrue(until(() -> seen(friend.getWindow().getDecorView(), "输入好友的邀请码") != null));
		((EditText) friend.findViewById(R.id.invite_email)).setText(code);
		tap(friend, "提交");
		assertTrue(until(() -> seen(friend.getWindow().getDecorView(), "绑定成功，欢迎您：") != null));
		png(friend, "O22_bound");

		// Reopening with the same intent shows what O22 reports once the account has already bound
		// a code.
		O22_InviteFriendsActivity again = start(O22_InviteFriendsActivity.class, invite);
		assertTrue(until(() -> seen(again.getWindow().getDecorView(), "已绑定好友的邀请码，获得10积分") != null));
		png(again, "O22_done");

		// With QQ installed, the new user's share through QQ is reported and earns the share points
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(again.getPackageManager()).installPackage(qq);
		// before is read first, so the check is relative: a total of 30 must become 32.
		int before = points();
		Ui.tapExact(again, "QQ");
		assertTrue(Ui.shown("分享成功"));
		assertTrue(until(() -> points() == before + 2));
	}

	private static int points() {
		// obj is turned into text before parsing, so it may hold a number or a string of digits;
		// anything else throws NumberFormatException and fails the test.
		return Integer.parseInt(String.valueOf(new NewsApi().loadTotalIntegral(RuntimeEnvironment.getApplication()).obj));
	}
}
