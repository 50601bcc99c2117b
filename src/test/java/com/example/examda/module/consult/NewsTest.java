package com.example.examda.module.consult;

import com.example.examda.Screens;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.tap;
import static com.example.examda.Screens.tapDialog;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.CommentReply;
import com.example.examda.module.consult.activity.C05_NewsComments;
import com.example.examda.module.consult.activity.C06_MoreComments;
import com.example.examda.module.consult.activity.C07_ExamFAQ;
import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.consult.activity.C12_Weekly;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.consult.activity.C16_Seacher;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.consult.activity.C19_SeacherDetails;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.consult.activity.C21_InformationCollectionActivity;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.consult.activity.C23_MyComments;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.answerQuestion.activity.AQ10ListsTest;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.ruking.library.view.XListView.XListView;

import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The news screens against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {
	/** The categories of the exam as tabs (hot first, the study area last), the hot feed listed. */
	@Test
	public void categoriesAndHotNews() throws Exception {
		Application app = login(1);
		C14_CorePointActivity c14 = start(C14_CorePointActivity.class,
				new Intent(app, C14_CorePointActivity.class).putExtra("type", 0).putExtra("linkid", "1021"));
		List<String> tabs = ReflectionHelpers.getField(c14, "tabNames");
		assertEquals("[, 初级会计实务, 经济法基础, 北京]", tabs.toString());
		List<?> fragments = ReflectionHelpers.getField(c14, "fragments");
		// support-v4 r7's pager never calls setUserVisibleHint, which newer pagers call on the shown page
		Fragment hot = (Fragment) fragments.get(0);
		hot.setUserVisibleHint(true);
		idle(20);
		List<?> news = ReflectionHelpers.getField(hot, "newsList");
		assertTrue(news.size() > 0);
	}

	/** Types text into the comment dialog the screen opened for a result and hands its answer back. */
	static void comment(Activity screen, String text) throws Exception {
		Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
		DialogActivity dialog = start(DialogActivity.class, asked);
		((EditText) dialog.findViewById(R.id.inputField)).setText(text);
		dialog.findViewById(R.id.confirmButton).performClick();
		shadowOf(screen).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		idle(20);
	}

	/** An article opened from a row of C14's 视频考点 list (初级会计实务), read, praised, collected (and seen in my collection) and commented. */
	@Test
	public void readPraiseCollectComment() throws Exception {
		Application app = login(1);
		C14_CorePointActivity c14 = start(C14_CorePointActivity.class,
				new Intent(app, C14_CorePointActivity.class).putExtra("type", 2).putExtra("linkid", "1027"));
		assertNotNull(seen(c14.getWindow().getDecorView(), "经济法基础"));
		png(c14, "c14");
		Screens.tapRow(c14, "初级会计实务备考经验分享");
		C20_NewsDetails c20 = (C20_NewsDetails) next(c14);
		assertEquals("初级会计实务备考经验分享", ReflectionHelpers.getField(c20, "title"));
		Screens.tapRow(c20, "赞");
		assertNotNull(seen(c20.findViewById(R.id.lyCollectBtn), "1"));
		tap(c20, "收藏");
		assertTrue((Boolean) ReflectionHelpers.getField(c20, "loaded"));
		C21_InformationCollectionActivity c21 = start(C21_InformationCollectionActivity.class, new Intent(app, C21_InformationCollectionActivity.class));
		assertNotNull(seen(c21.getWindow().getDecorView(), "初级会计实务备考经验分享"));
		png(c21, "c21");
		tap(c20, "写评论");
		comment(c20, "好文章");
		assertNotNull(seen(c20.getWindow().getDecorView(), "1评论"));
		png(c20, "c20");
	}

	/** The comments listed, a comment posted and shown, a comment praised; my comments and collection. */
	@Test
	public void commentsReplyPraiseMine() throws Exception {
		Application app = login(1);
		C05_NewsComments c05 = start(C05_NewsComments.class,
				new Intent(app, C05_NewsComments.class).putExtra("id", "3001").putExtra("domain", "kuaiji"));
		assertNotNull(seen(c05.getWindow().getDecorView(), "终于等到报名了"));
		tap(c05, "写评论");
		comment(c05, "同喜");
		assertNotNull(seen(c05.getWindow().getDecorView(), "同喜"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		List<CommentReply> comments = ReflectionHelpers.getField(c05, "comments");
		int first = comments.get(0).getContent().equals("同喜") ? 1 : 0;
		View row = (View) seen(c05.getWindow().getDecorView(), "终于等到报名了").getParent();
		View praise = row.findViewById(R.id.layout_reply);
		assertTrue(praise.isShown() && praise.getWidth() > 0);
		praise.performClick();
		idle(20);
		assertEquals(1, comments.get(first).getStatus());
		assertNotNull(seen(row.findViewById(R.id.layout_reply), "1"));
		// a reply through the comment's popup shows under it
		Screens.tapRow(c05, "终于等到报名了");
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.pop_report).performClick();
		assertEquals("回复", ((TextView) popup.findViewById(R.id.pop_report)).getText().toString());
		comment(c05, "我也报了");
		assertNotNull(seen(c05.getWindow().getDecorView(), "我也报了"));
		png(c05, "c05");
		// the comment with its replies, as its look-more footer opens it
		comments = ReflectionHelpers.getField(c05, "comments");
		C06_MoreComments c06 = start(C06_MoreComments.class, new Intent(app, C06_MoreComments.class).putExtra("id", "3001")
				.putExtra("domain", "kuaiji").putExtra("all", comments.get(first)));
		assertNotNull(seen(c06.getWindow().getDecorView(), "我也报了"));
		// a reply's popup: 复制 copies its text, 赞 praises it
		Screens.tapRow(c06, "我也报了");
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_copy).performClick();
		assertEquals("我也报了", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		Screens.tapRow(c06, "我也报了");
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_reply).performClick();
		idle(20);
		assertEquals(1, ((List<CommentReply>) ReflectionHelpers.getField(c06, "comments")).get(0).getStatus());
		// a reply written on C06 shows in its list, and its wait dialog closes
		Screens.tapRow(c06, c06.getString(R.string.c20_comment_hint));
		comment(c06, "一起加油");
		assertNotNull(seen(c06.getWindow().getDecorView(), "一起加油"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		png(c06, "c06");
		C23_MyComments mine = start(C23_MyComments.class, new Intent(app, C23_MyComments.class));
		assertNotNull(seen(mine.getWindow().getDecorView(), "同喜"));
		png(mine, "c23");
	}

	/** With eleven comments, a load-more that fails offline leaves the next one, back online, to list the second page (the oldest comment). */
	@Test
	public void loadMoreAfterFailedOne() throws Exception {
		Application app = login(2);
		for (int k = 1; k <= 11; k++) new NewsApi().addReview(app, "第" + k + "条", "", 0, "jianzhu", "3004");
		C05_NewsComments c05 = start(C05_NewsComments.class,
				new Intent(app, C05_NewsComments.class).putExtra("id", "3004").putExtra("domain", "jianzhu"));
		List<CommentReply> comments = ReflectionHelpers.getField(c05, "comments");
		assertEquals(10, comments.size());
		XListView.IXListViewListener more = ReflectionHelpers.getField(c05.findViewById(R.id.c05_listview), "listener");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		more.onLoadMore();
		idle(20);
		shadowOf(cm).setActiveNetworkInfo(online);
		more.onLoadMore();
		idle(20);
		assertEquals("第1条", comments.get(comments.size() - 1).getContent());
		png(c05, "c05-more");
	}

	/** A search from the history screen lists the news that hold the word and a result opens the article; another word finds none. */
	@Test
	public void search() throws Exception {
		Application app = login(1);
		C16_Seacher c16 = start(C16_Seacher.class, new Intent(app, C16_Seacher.class));
		for (String word : new String[] { "没有这个词", "报名" }) {
			EditText input = c16.findViewById(R.id.c16_search_input);
			assertTrue(input.isShown() && input.getWidth() > 0);
			input.setText(word);
			tap(c16, "搜索");
			C19_SeacherDetails c19 = (C19_SeacherDetails) next(c16);
			assertEquals(word.equals("报名"), seen(c19.getWindow().getDecorView(), "报名时间公布") != null);
			if (word.equals("报名")) {
				png(c19, "c19");
				Screens.tapRow(c19, "报名时间公布");
				C20_NewsDetails c20 = (C20_NewsDetails) next(c19);
				assertEquals("2016年初级会计职称考试报名通知", ReflectionHelpers.getField(c20, "title"));
			}
		}
		c16 = start(C16_Seacher.class, new Intent(app, C16_Seacher.class));
		assertNotNull(seen(c16.getWindow().getDecorView(), "没有这个词"));
		png(c16, "c16");
		// the keyboard's search key searches as the button does
		EditText input = c16.findViewById(R.id.c16_search_input);
		input.setText("报名");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent results = shadowOf(c16).getNextStartedActivity();
		assertTrue(results != null && "报名".equals(results.getStringExtra("title")));
		// a row view reused for the next result shows that result's picture and date, or none
		C19_SeacherDetails c19 = start(C19_SeacherDetails.class, new Intent(app, C19_SeacherDetails.class).putExtra("title", "初级会计"));
		List<ClassNewsItem> items = ReflectionHelpers.getField(c19, "items");
		items.get(0).setAddDate("");
		View row = null;
		for (int k = 0; k < items.size(); k++) {
			row = ((BaseAdapter) ReflectionHelpers.getField(c19, "adapter")).getView(k, row, null);
			assertEquals(items.get(k).getPicPath().isEmpty(), row.findViewById(R.id.news_thumb).getVisibility() == View.GONE);
			assertEquals(items.get(k).getAddDate().isEmpty(), row.findViewById(R.id.news_date).getVisibility() == View.GONE);
		}
	}

	/** C09's shown date of a step: its year and its official (first) day. */
	static LocalDate day(Activity c09, int year, int official) {
		Matcher d = Pattern.compile("(\\d+)月(\\d+)日").matcher(seen(c09.findViewById(official), "官方时间").getText());
		d.find();
		return LocalDate.of(Integer.parseInt(seen(c09.findViewById(year), "20").getText().toString()), Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)));
	}

	/** As user 2 from the home news tab's 考试日历, for 初级会计职称 and then 一级建造师 (E12's title popup, where its news rows show and one opens in C20), both in 北京: C09 shows the exam's three dates (the stand-in's, sign-up in 60 days), the sign-up step's news opens in C20; the sign-up reminder of the first and the exam reminder of the second, set in C09, show in ER01 with area, exam, step and date (the dialog titled area/exam); 上海, chosen in C09, shows 暂无内容 without the 设置提醒 bar. */
	@Test
	@Config(shadows = AQ10ListsTest.NoSdkSandbox.class, qualifiers = "w360dp-h720dp")
	public void calendarToReminders() throws Exception {
		ReflectionHelpers.setStaticField(ExamRemindDbHelper.class, "instance", null);
		Application app = login(2);
		E03_HomeActivity home = Robolectric.buildActivity(E03_HomeActivity.class).setup().get();
		idle(20);
		Activity e12 = home.getLocalActivityManager().getCurrentActivity();
		LocalDate signUp = LocalDate.now().plusDays(60);
		String[] exams = { "初级会计职称", "一级建造师" }, steps = { "报名", "考试" };
		int[][] days = { { 193, 186 }, { 96, 89 } };
		int[] checks = { R.id.c09_1_blue_check, R.id.c09_2_blue_check };
		Activity er01 = null;
		for (int k = 0; k < 2; k++) {
			if (k == 1) {
				e12.findViewById(R.id.title_bar).performClick();
				idle(20);
				seen(shadowOf(app).getLatestPopupWindow().getContentView(), exams[1]).performClick();
				idle(20);
				// its news rows show in E12's panel and one opens in C20
				View panel = e12.findViewById(R.id.linear_panelOne_consult);
				assertTrue(seen(panel, "一级建造师成绩查询时间") != null && seen(panel, "一级建造师新版教材变化解读") != null);
				png(home, "e12-yjjzs-news");
				Screens.tapRow(e12, "一级建造师新版教材变化解读");
				Activity c20 = next(home);
				WebView web = c20.findViewById(R.id.c20_newsdetail_web);
				assertEquals("http://m.exam-site.example/news/3005.html", shadowOf(web).getLastLoadedUrl());
				// Robolectric loads no page: the load ends as a web view's would, and the other item shows as related
				shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
				idle(5);
				png(c20, "c20-yjjzs");
				assertNotNull(seen(c20.findViewById(R.id.topContainer), "一级建造师成绩查询时间"));
			}
			Screens.tapRow(e12, "考试日历");
			C09_ExamCalend c09 = (C09_ExamCalend) next(home);
			assertEquals(signUp, day(c09, R.id.c09_1_title, R.id.c09_1_sub_title));
			assertEquals(signUp.plusDays(days[k][0]), day(c09, R.id.c09_2_title, R.id.c09_2_sub_title));
			assertEquals(signUp.plusDays(days[k][1]), day(c09, R.id.c09_3_title, R.id.c09_3_sub_title));
			assertTrue(seen(c09.findViewById(R.id.c09_1_status), "报名时间") != null && seen(c09.findViewById(R.id.c09_3_status), "打印准考证时间") != null);
			if (k == 0) {
				Screens.tapRow(c09, "考试报名通知");
				assertEquals("3001", shadowOf(c09).getNextStartedActivity().getStringExtra("id"));
			}
			Screens.tapRow(c09, "设置提醒");
			CheckBox box = c09.findViewById(checks[k]);
			assertTrue(box.isShown() && box.getWidth() > 0);
			box.setChecked(true);
			png(c09, "c09-" + k);
			Screens.tapRow(c09, "完成");
			View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			assertNotNull(seen(dialog, "北京/" + exams[k]));
			png(dialog, "c09-dialog");
			tapDialog("查看提醒");
			er01 = next(c09);
		}
		png(er01, "er01");
		for (int k = 0; k < 2; k++) {
			View row = seen(er01.getWindow().getDecorView(), exams[k]);
			while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
			String shown = Screens.texts(row);
			assertTrue(shown, shown.contains("北京") && shown.contains(steps[k]) && shown.contains(signUp.plusDays(k == 0 ? 0 : days[1][0]).toString()));
		}
		// 上海, chosen in C09, has no calendar: its message replaces the calendar with its reminder bar
		Screens.tapRow(e12, "考试日历");
		Activity c09 = next(home);
		tap(c09, "北京地区");
		tap(next(c09), "上海");
		png(c09, "c09-empty");
		assertTrue(seen(c09.getWindow().getDecorView(), "暂无内容") != null && seen(c09.getWindow().getDecorView(), "设置提醒") == null);
	}
}
