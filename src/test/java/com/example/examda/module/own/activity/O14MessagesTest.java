package com.example.examda.module.own.activity;

import static com.example.examda.Screens.next;
import static com.example.examda.Screens.shows;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.model.PushMessage2;
import com.example.examda.module.own.Ui;
import com.ruking.library.bean.SlideItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17: O14 lists the message kinds with unread counts; the question messages are read on O16 and one is deleted; the assistant and news rows open O15 and O17. */
@RunWith(RobolectricTestRunner.class)
public class O14MessagesTest {
	@Test
	public void messagesListedReadAndDeleted() throws Exception {
		Ui.signIn("secret5");
		O14_MsgCenter center = Robolectric.buildActivity(O14_MsgCenter.class).setup().get();
		assertTrue(until(() -> !center.items.isEmpty()));
		int row = 0;
		while (center.items.get(row).getCurrentPage() != 2) row++;
		assertEquals(1, center.items.get(row).getTotalPages());
		center.listView.getOnItemClickListener().onItemClick(center.listView, null, row + 1, 0);
		assertEquals(0, center.items.get(row).getTotalPages());

		O16_QuesHome home = Robolectric.buildActivity(O16_QuesHome.class, shadowOf(center).getNextStartedActivity()).setup().get();
		assertTrue(until(() -> !home.items.isEmpty()));
		assertEquals("9502", ((PushMessage2) ((SlideItem) home.items.get(0)).getData()).getRecordId());
		ViewGroup slide = (ViewGroup) home.adapter.getView(0, null, home.listView);
		slide.getChildAt(slide.getChildCount() - 1).performClick();
		assertTrue(until(home.items::isEmpty));

		O14_MsgCenter again = Robolectric.buildActivity(O14_MsgCenter.class).setup().get();
		assertTrue(until(() -> !again.items.isEmpty()));
		assertEquals(0, again.items.get(row).getTotalPages());
		O16_QuesHome emptied = Robolectric.buildActivity(O16_QuesHome.class).setup().get();
		String empty = emptied.getString(R.string.common_hint_empty);
		assertTrue(until(() -> shows(emptied.getWindow().getDecorView(), empty)));

		tap(again, 5);
		O15_Assistant assistant = (O15_Assistant) next(again);
		assertTrue(until(() -> !assistant.items.isEmpty()));
		assertTrue(shows(assistant.adapter.getView(0, null, assistant.listView), "您的订单已支付成功"));
		tap(again, 8);
		O17_NewsAction news = (O17_NewsAction) next(again);
		assertTrue(until(() -> !news.newsList.isEmpty()));
		assertTrue(shows(news.adapter.getView(0, null, news.listView), "2017年初级会计考试大纲已发布"));
	}

	/** Taps the row of the message type on O14. */
	private static void tap(O14_MsgCenter center, int type) {
		int row = 0;
		while (center.items.get(row).getCurrentPage() != type) row++;
		center.listView.getOnItemClickListener().onItemClick(center.listView, null, row + 1, 0);
	}
}
