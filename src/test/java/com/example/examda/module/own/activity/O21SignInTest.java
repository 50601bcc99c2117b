package com.example.examda.module.own.activity;

import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.Ui;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: O21 loads the month, the day is signed in with the button and the calendar marks today. */
@RunWith(RobolectricTestRunner.class)
public class O21SignInTest {
	@Test
	public void signInForTheDaySeenInCalendar() throws Exception {
		Ui.signIn("secret4");
		O21_QDActivity a = Robolectric.buildActivity(O21_QDActivity.class).setup().get();
		String signIn = a.getString(R.string.sign_in), signed = a.getString(R.string.signed_in);
		assertTrue(until(() -> signIn.equals(a.signButton.getText().toString())));
		Calendar now = Calendar.getInstance();
		assertEquals((now.get(Calendar.MONTH) + 1) + "月", ((TextView) a.findViewById(R.id.title)).getText().toString());
		int today = now.get(Calendar.DAY_OF_MONTH);
		assertEquals(0, a.eventList.get(today - 1));

		a.signButton.performClick();
		assertTrue(until(() -> signed.equals(a.signButton.getText().toString())));
		assertEquals(1, a.eventList.get(today - 1));
		assertEquals(1, a.screenWidth);
		assertTrue(a.signDaysText.getText().length() > 0);
	}
}
