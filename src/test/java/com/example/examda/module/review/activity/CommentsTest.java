package com.example.examda.module.review.activity;

import static com.example.examda.Screens.idle;
import static com.example.examda.Screens.login;
import static com.example.examda.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.examda.R;
import com.example.examda.model.Discussion;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J40: a course comment posted from R07's review button, then replied to from its popup. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	@Test
	public void commentAndReply() throws Exception {
		Application app = login(1);
		R07_CourseEvaluationActivity comments = start(R07_CourseEvaluationActivity.class, new Intent(app, R07_CourseEvaluationActivity.class)
				.putExtra("myclassid", "7001").putExtra("teacherid", "t1"));
		comments.headerView.findViewById(R.id.activity_course_evaluation_item_09_review).performClick();
		Intent input = shadowOf(comments).getNextStartedActivity();
		shadowOf(comments).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("edittext", "讲得很清楚"));
		idle(10);
		assertEquals("讲得很清楚", ((Discussion) comments.discussions.get(0)).getContent());

		ReplyViewHolder row = (ReplyViewHolder) comments.adapter.getView(0, null, new FrameLayout(app)).getTag();
		row.firstTitle.performClick();
		List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
		windows.get(windows.size() - 1).findViewById(R.id.activity_main_item_02_subitem_reply).performClick();
		input = shadowOf(comments).getNextStartedActivity();
		shadowOf(comments).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("edittext", "谢谢"));
		idle(10);
		Discussion first = (Discussion) comments.discussions.get(0);
		assertEquals("谢谢", first.getReviews().get(0).getContent());
	}
}
