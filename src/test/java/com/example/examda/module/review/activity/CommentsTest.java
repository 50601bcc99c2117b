/*
 * Posts a comment on R07, replies to it, opens the further replies on R22 and votes on an NR09
 * impression, all for myclassid 7001 and teacherid t1. The text input screen R07 launches never
 * runs. Instead, the test takes the intent R07 started and returns RESULT_OK with an "edittext"
 * extra, as if the text had been typed there. Two more replies are added straight through
 * StudyApi, using the comment id read from R07's discussions list, before R07 is restarted to load
 * them.
 */
package com.example.examda.module.review.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.next;
import static com.example.examda.Screens.png;
import static com.example.examda.Screens.seen;
import static com.example.examda.Screens.start;
import static com.example.examda.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Discussion;
import com.example.examda.module.review.newActivity.NR09_CourseImpressionActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** A course comment posted from R07's review button, then replied to from its popup; a vote on a course impression (NR09). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsTest {
	@Test
	public void commentReplyAndImpression() throws Exception {
		Application app = login(1);
		R07_CourseEvaluationActivity comments = start(R07_CourseEvaluationActivity.class, new Intent(app, R07_CourseEvaluationActivity.class)
				.putExtra("myclassid", "7001").putExtra("teacherid", "t1"));
		tap(comments, "我要评价");
		Intent input = shadowOf(comments).getNextStartedActivity();
		// The text is handed back as the result of the input intent, so R07 receives it through
		// its activity-result path.
		shadowOf(comments).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("edittext", "讲得很清楚"));
		idle(10);
		png(comments, "r07");
		assertNotNull(seen(comments.getWindow().getDecorView(), "讲得很清楚"));

		// the comment's popup: reply
		tap(comments, "讲得很清楚");
		// A popup is a separate window, outside the activity's decor view; WindowManagerGlobal's
		// mViews holds each added window's root view, and the last entry is the newest, the popup
		// just opened.
		List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
		View popup = windows.get(windows.size() - 1);
		assertNotNull(seen(popup, "回复"));
		popup.findViewById(R.id.activity_main_item_02_subitem_reply).performClick();
		input = shadowOf(comments).getNextStartedActivity();
		shadowOf(comments).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("edittext", "谢谢"));
		idle(10);
		png(comments, "r07_reply");
		assertNotNull(seen(comments.getWindow().getDecorView(), "谢谢"));

		// with three replies the row offers the rest on R22
		String id = ((Discussion) comments.discussions.get(0)).getId();
		// With the popup reply this makes three replies; the restarted R07 is expected to label
		// the rest as 更多1条回复.
		new StudyApi().replyComment(app, id, "", "第二条回复", 2);
		new StudyApi().replyComment(app, id, "", "第三条回复", 2);
		comments = start(R07_CourseEvaluationActivity.class, new Intent(app, R07_CourseEvaluationActivity.class).putExtra("myclassid", "7001").putExtra("teacherid", "t1"));
		tap(comments, "更多1条回复");
		Activity more = next(comments);
		assertEquals(R22_MoreComments.class, more.getClass());
		png(more, "r22");
		assertNotNull(seen(more.getWindow().getDecorView(), "第三条回复"));
		tap(more, "讲得很清楚"); // the comment's menu shows R22's rows only, not NQ24's of the same layout
		// R22's own popupWindow is read instead of scanning the window list as above.
		View menu = ((R22_MoreComments) more).popupWindow.getContentView();
		// The content's root view is captured, so the screenshot covers the whole popup.
		png(menu.getRootView(), "r22_menu");
		assertNotNull(seen(menu, "举报"));
		// 举报 present and 赞 absent shows the menu holds R22's rows only.
		assertNull(seen(menu, "赞"));

		NR09_CourseImpressionActivity impressions = start(NR09_CourseImpressionActivity.class, new Intent(app, NR09_CourseImpressionActivity.class)
				.putExtra("myclassid", "7001").putExtra("teacherid", "t1").putExtra("free", 1));
		// The label's count starts at 0 and must read 1 after a single tap on it.
		assertNotNull(seen(impressions.getWindow().getDecorView(), "讲得清楚(0)"));
		tap(impressions, "讲得清楚(0)");
		png(impressions, "nr09");
		// the vote counted on the course's label
		assertNotNull(seen(impressions.getWindow().getDecorView(), "讲得清楚(1)"));
	}
}
