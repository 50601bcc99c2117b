package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.Area;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J13: the nickname (O10), gender (O11) and location are changed from O09 and seen again when O09 is opened anew. */
@RunWith(RobolectricTestRunner.class)
public class O09ProfileTest {
	@Test
	public void nicknameGenderLocationChangedAndSeenAgain() throws Exception {
		Ui.signIn("secret3");
		O09_PersonalCenterActivity center = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();

		center.findViewById(R.id.user_center_nickname_container).performClick();
		IntentForResult started = shadowOf(center).getNextStartedActivityForResult();
		O10_ChangeNicknameActivity nick = Robolectric.buildActivity(O10_ChangeNicknameActivity.class, started.intent).setup().get();
		nick.nicknameEdit.setText("小明同学");
		nick.findViewById(R.id.title_button).performClick();
		assertTrue(until(nick::isFinishing));
		shadowOf(center).receiveResult(started.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

		center.findViewById(R.id.user_center_gender_container).performClick();
		started = shadowOf(center).getNextStartedActivityForResult();
		O11_SetGenderActivity gender = Robolectric.buildActivity(O11_SetGenderActivity.class, started.intent).setup().get();
		gender.findViewById(R.id.user_center_gender_container_female).performClick();
		gender.findViewById(R.id.title_button).performClick();
		assertTrue(until(gender::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(gender).getResultCode());
		shadowOf(center).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gender).getResultIntent());
		assertTrue(until(() -> center.appManager.getUserProfile(center).getGender() == 2));

		// the city picker E11 (type 3) answers the chosen Area
		center.findViewById(R.id.user_center_location_container).performClick();
		started = shadowOf(center).getNextStartedActivityForResult();
		assertEquals(3, started.intent.getIntExtra("type", 0));
		shadowOf(center).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", new Area("110000", "北京", 1, "1")));
		assertTrue(until(() -> "北京".equals(center.appManager.getUserProfile(center).getArea())));

		Activity again = Robolectric.buildActivity(O09_PersonalCenterActivity.class).setup().get();
		assertEquals("小明同学", ((TextView) again.findViewById(R.id.user_center_nickname)).getText().toString());
		assertEquals(center.getString(2131165403), ((TextView) again.findViewById(R.id.user_center_gender_text)).getText().toString());
		assertEquals("北京", ((TextView) again.findViewById(R.id.user_center_city)).getText().toString());
	}
}
