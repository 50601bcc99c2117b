/*
 * Changes three profile fields from O09 and checks that a new O09 shows them. For nickname and
 * gender, the test builds O10 and O11 from the intent O09 started for result. It acts on them,
 * waits for them to finish, and hands their result back to O09 with receiveResult, because
 * Robolectric does not deliver results between activities by itself. The location step skips the
 * picker and answers O09 directly with an Area. The profile in appManager is checked after each
 * step, and a second O09 is started at the end to show the values were kept.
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.model.Area;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** From the mine tab's 个人资料, O09's nickname (O10), gender (O11) and location (the city picker) are changed and shown on O09 again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O09ProfileTest {
	@Test
	public void nicknameGenderLocationChangedAndSeenAgain() throws Exception {
		Ui.signIn("secret3");
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "个人资料");
		// O09 is built from the intent E07 started, so it receives whatever extras E07 put on it.
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();

		Screens.tapRow(center, "昵称");
		IntentForResult started = shadowOf(center).getNextStartedActivityForResult();
		O10_ChangeNicknameActivity nick = Robolectric.buildActivity(O10_ChangeNicknameActivity.class, started.intent).setup().get();
		nick.nicknameEdit.setText("小明同学");
		png(nick, "O10");
		tap(nick, "保存");
		assertTrue(until(nick::isFinishing));
		// O10's own result code and intent are passed on unchanged, so this step makes no
		// assumption about which code O10 sets.
		shadowOf(center).receiveResult(started.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

		Screens.tapRow(center, "性别");
		started = shadowOf(center).getNextStartedActivityForResult();
		O11_SetGenderActivity gender = Robolectric.buildActivity(O11_SetGenderActivity.class, started.intent).setup().get();
		Screens.tapRow(gender, "女");
		png(gender, "O11");
		tap(gender, gender.getString(R.string.send));
		assertTrue(until(gender::isFinishing));
		// Unlike the nickname step, this step requires O11's result code to be RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(gender).getResultCode());
		shadowOf(center).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gender).getResultIntent());
		// Gender is stored as a number, and choosing 女 must leave 2 in the profile.
		assertTrue(until(() -> center.appManager.getUserProfile(center).getGender() == 2));

		// the city picker E11 (type 3) answers the chosen Area
		Screens.tapRow(center, "所在地");
		started = shadowOf(center).getNextStartedActivityForResult();
		// O09 must ask the picker with a type extra of 3. The default 0 given to getIntExtra makes
		// a missing extra fail.
		assertEquals(3, started.intent.getIntExtra("type", 0));
		// The Area is built directly with code 310000 and name 上海. Only the name is checked
		// afterwards, against the profile's area.
		shadowOf(center).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", new Area("310000", "上海", 1, "1")));
		assertTrue(until(() -> "上海".equals(center.appManager.getUserProfile(center).getArea())));

		// A new O09 is started instead of reading center, so the shown values must come from
		// stored state and not from views already updated.
		O09_PersonalCenterActivity again = start(O09_PersonalCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), O09_PersonalCenterActivity.class));
		View screen = again.getWindow().getDecorView();
		assertNotNull(seen(screen, "小明同学"));
		assertNotNull(seen(screen, "女"));
		assertNotNull(seen(screen, "上海"));
		png(again, "O09");
	}
}
