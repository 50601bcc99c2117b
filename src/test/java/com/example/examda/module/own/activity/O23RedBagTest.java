package com.example.examda.module.own.activity;

import static com.example.examda.Screens.shows;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.examda.module.own.Ui;
import com.example.examda.module.review.myclass.MyClassApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20: a coupon the user received is listed with its value on O23 (opened without an order). */
@RunWith(RobolectricTestRunner.class)
public class O23RedBagTest {
	@Test
	public void redBagsListed() throws Exception {
		Ui.signIn("secret9");
		assertEquals(10006, new MyClassApi().receiveCoupon(RuntimeEnvironment.getApplication(), "7501").arg2);
		O23_RedBagActivity a = Robolectric.buildActivity(O23_RedBagActivity.class).setup().get();
		assertTrue(until(() -> a.redBagAdapter.getCount() == 1));
		assertTrue(shows(a.redBagAdapter.getView(0, null, a.redBagList), "20.0"));
	}
}
