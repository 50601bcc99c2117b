package com.example.examda.module.own.activity;

import static com.example.examda.module.own.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.examda.R;
import com.example.examda.module.own.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: empty feedback is refused with the code's message; sent feedback earns the points the server answers. */
@RunWith(RobolectricTestRunner.class)
public class O06FeedbackTest {
	@Test
	public void feedbackSentAndEmptyRefused() throws Exception {
		Ui.signIn("secret6");
		O06_FeedbackActivity a = Robolectric.buildActivity(O06_FeedbackActivity.class).setup().get();
		int before = a.appManager.getUserProfile(a).getIntegral();
		a.findViewById(R.id.title_button).performClick();
		assertTrue(Ui.shown(a.getString(R.string.content_none)));

		a.inputContent.setText("题目解析有错字");
		a.findViewById(R.id.title_button).performClick();
		assertTrue(until(() -> Ui.shown(a.getString(R.string.add_integral) + "5")));
		assertEquals(before + 5, a.appManager.getUserProfile(a).getIntegral());
	}
}
