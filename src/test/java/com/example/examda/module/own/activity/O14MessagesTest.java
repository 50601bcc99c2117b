/*
 * Robolectric tests drive the message-centre screens (O14 centre, O15 assistant, O16 question-bank
 * reminders, O17 news) through the shared Screens helpers. Each step logs in as a user, starts or
 * follows an activity, waits for a text to appear and saves a screenshot. The first test walks
 * from the centre into each list, checks the extras of the intents the rows start, then deletes
 * rows by clicking the last child of an adapter row view. The third test toggles the shadow
 * connectivity manager around load-more calls and reads each screen's pageIndex field directly, so
 * those fields and the listener classes must stay accessible from this package.
 */
package com.example.examda.module.own.activity;

import com.example.examda.Screens;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.newQuesBank.activity.NQ08_ExamPaperDetailActivity;
import com.example.examda.module.own.Ui;
import com.example.examda.module.review.activity.R24_MyOrderdetailActivity;
import com.ruking.library.view.XListView.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.IntSupplier;

/** The message centre (from the mine tab) lists the kinds; each message opens its target (paper, article), another user's order reminder is not listed; a paper message is deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class O14MessagesTest {
	@Test
	public void messagesOpenTheirTargetsAndAreDeleted() throws Exception {
		login(2);
		E07_MyPronActivity mine = start(E07_MyPronActivity.class, new Intent(RuntimeEnvironment.getApplication(), E07_MyPronActivity.class));
		tap(mine, "消息中心");
		// next(mine) yields the activity the tap started; the cast fails the test if the menu
		// entry opens anything other than O14_MsgCenter.
		O14_MsgCenter center = (O14_MsgCenter) next(mine);
		// until's boolean result is asserted, so a row text that never shows fails here rather
		// than letting later taps act on an empty screen.
		assertTrue(until(() -> seen(center.getWindow().getDecorView(), "新闻资讯") != null));
		png(center, "O14");

		Screens.tapRow(center, "题库提醒");
		O16_QuesHome home = (O16_QuesHome) next(center);
		assertTrue(until(() -> seen(home.getWindow().getDecorView(), "试卷提醒") != null));
		png(home, "O16");
		Screens.tapRow(home, "试卷提醒");
		// getNextStartedActivity only reads the intent Robolectric recorded without launching it,
		// which is why the paper screen is started explicitly with that same intent.
		Intent paper = shadowOf(home).getNextStartedActivity();
		assertEquals("501", paper.getStringExtra("paperId"));
		NQ08_ExamPaperDetailActivity exam = start(NQ08_ExamPaperDetailActivity.class, paper);
		assertTrue(until(() -> seen(exam.getWindow().getDecorView(), "2016年初级会计实务真题") != null));
		png(exam, "NQ08");

		Screens.tapRow(center, "学习小助手");
		O15_Assistant assistant = (O15_Assistant) next(center);
		// the reminder of user 1's order O9001 is not user 2's
		String none = assistant.getString(R.string.common_hint_empty);
		assertTrue(until(() -> seen(assistant.getWindow().getDecorView(), none) != null));
		// The empty hint alone could appear before loading ends; asserting the reminder text is
		// absent pins down that user 2 really gets no such row.
		assertNull(seen(assistant.getWindow().getDecorView(), "您的订单尚未支付"));
		png(assistant, "O15");

		Screens.tapRow(center, "新闻资讯");
		O17_NewsAction news = (O17_NewsAction) next(center);
		assertTrue(until(() -> seen(news.getWindow().getDecorView(), "2017年初级会计考试大纲已发布") != null));
		Screens.tapRow(news, "2017年初级会计考试大纲已发布");
		Intent article = shadowOf(news).getNextStartedActivity();
		assertEquals(C20_NewsDetails.class.getName(), article.getComponent().getClassName());
		assertEquals("3001", article.getStringExtra("id"));
		// the news message slid open and deleted leaves O17
		ViewGroup row = (ViewGroup) news.adapter.getView(0, null, news.listView);
		row.getChildAt(row.getChildCount() - 1).performClick();
		assertTrue(until(() -> seen(news.getWindow().getDecorView(), "2017年初级会计考试大纲已发布") == null));
		png(news, "O17_deleted");

		// the paper message slid open and deleted is gone, also on the next visit
		ViewGroup slide = (ViewGroup) home.adapter.getView(0, null, home.listView);
		slide.getChildAt(slide.getChildCount() - 1).performClick();
		// The deletion is first checked on the adapter's backing list; a freshly started O16 then
		// reloads, showing the deletion outlived the first instance.
		assertTrue(until(home.items::isEmpty));
		O16_QuesHome emptied = start(O16_QuesHome.class, new Intent(RuntimeEnvironment.getApplication(), O16_QuesHome.class));
		String empty = emptied.getString(R.string.common_hint_empty);
		assertTrue(until(() -> seen(emptied.getWindow().getDecorView(), empty) != null));
		assertNull(seen(emptied.getWindow().getDecorView(), "试卷提醒"));
	}

	/** User 1 reads the reminder of their order O9001 through to R24, then clears O15 with 清空. */
	@Test
	public void ownOrderReminderOpensAndIsCleared() throws Exception {
		login(1);
		O15_Assistant assistant = start(O15_Assistant.class, new Intent(RuntimeEnvironment.getApplication(), O15_Assistant.class));
		assertTrue(until(() -> seen(assistant.getWindow().getDecorView(), "您的订单尚未支付") != null));
		Screens.tapRow(assistant, "您的订单尚未支付");
		Intent order = shadowOf(assistant).getNextStartedActivity();
		assertEquals("O9001", order.getStringExtra("msg"));
		R24_MyOrderdetailActivity detail = start(R24_MyOrderdetailActivity.class, order);
		assertTrue(until(() -> seen(detail.getWindow().getDecorView(), "O9001") != null));
		png(detail, "R24");
		tap(assistant, "清空");
		String none = assistant.getString(R.string.common_hint_empty);
		assertTrue(until(() -> seen(assistant.getWindow().getDecorView(), none) != null));
		png(assistant, "O15_cleared");
	}

	/** On O17, O16 and O15 a load-more that fails with the network off is asked for again: the next one, network back, requests page 2, not 3. */
	@Test
	public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
		Application app = login(1);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The live network info is kept so it can be restored after each offline call; setting it
		// to null makes the device look disconnected.
		NetworkInfo on = cm.getActiveNetworkInfo();
		O17_NewsAction news = start(O17_NewsAction.class, new Intent(app, O17_NewsAction.class));
		O16_QuesHome home = start(O16_QuesHome.class, new Intent(app, O16_QuesHome.class));
		O15_Assistant assistant = start(O15_Assistant.class, new Intent(app, O15_Assistant.class));
		XListView.IXListViewListener[] lists = {new NewsListViewListener(news), new QuesHomeRefreshListener(home), new AssistantRefreshListener(assistant)};
		IntSupplier[] pages = {() -> news.pageIndex, () -> home.pageIndex, () -> assistant.pageIndex};
		// Each screen starts on page 1; a failed load-more must leave pageIndex alone. For
		// example, 1 → offline fails, stays 1 → online succeeds, 2; a counter advanced before the
		// failed request would end at 3.
		for (int i = 0; i < lists.length; i++) {
			assertEquals(1, pages[i].getAsInt());
			shadowOf(cm).setActiveNetworkInfo(null);
			lists[i].onLoadMore();
			// idle(20) lets the queued request work and its callback run while the network is
			// still off, before it is switched back.
			idle(20);
			shadowOf(cm).setActiveNetworkInfo(on);
			lists[i].onLoadMore();
			idle(20);
			// The message carries the index, so a failure tells which screen broke: 0 news, 1
			// home, 2 assistant.
			assertEquals("screen " + i, 2, pages[i].getAsInt());
		}
		png(news, "O17_more");
	}
}
