package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start of J13-J21: the mine tab E07 of a signed-in user opens each personal centre screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
	@Test
	public void mineTabOpensPersonalCentreScreens() throws Exception {
		Ui.signIn("secret11");
		E07_MyPronActivity mine = Robolectric.buildActivity(E07_MyPronActivity.class).setup().get();
		Object[][] rows = { { R.id.my_pron_btn_user_info, O09_PersonalCenterActivity.class }, { R.id.my_pron_btn_setting, O05_SettingsActivity.class },
				{ R.id.my_pron_btn_sign_integral, O21_QDActivity.class }, { R.id.my_pron_nav_send_feedback, O06_FeedbackActivity.class },
				{ R.id.my_pron_nav_invite_friends, O22_InviteFriendsActivity.class }, { R.id.my_pron_nav_msg_center, O14_MsgCenter.class },
				{ R.id.my_pron_nav_msg_my_share, O23_RedBagActivity.class }, { R.id.my_pron_nav_lottery_activity, O04_PublicWebActivity.class } };
		for (Object[] row : rows) {
			mine.findViewById((Integer) row[0]).performClick();
			Intent started = shadowOf(mine).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
			Robolectric.buildActivity(((Class<?>) row[1]).asSubclass(Activity.class), started).setup();
		}
	}
}
