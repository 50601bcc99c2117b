/*
 * After a seeded login, posts a review on article 3002 in category kuaiji through NewsApi. It then
 * reads the first page of reviews and expects the new text on top. The same post with empty text
 * is refused.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.examda.model.CommentReply;
import com.example.examda.model.PageResult;
import com.example.examda.server.ApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment posted on an article comes back first in its comment list; posting without text is refused. */
@RunWith(RobolectricTestRunner.class)
public class NewsApiTest {
	@Test
	public void commentOnArticle() {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		new AccountApi().loginWithPassword(c, "13900000000", "654321");
		NewsApi api = new NewsApi();
		// The clock makes the text unique, so row 0 can only match the post from this run.
		String text = "好文章 " + System.nanoTime();
		assertEquals(151585172, api.addReview(c, text, "小李", 0, "kuaiji", "3002").what);
		assertEquals(151585171, api.addReview(c, "", "小李", 0, "kuaiji", "3002").what);
		PageResult page = (PageResult) api.loadReviews(c, "kuaiji", "3002", 1, 10).obj;
		assertTrue(page.getCount() >= 1);
		// Newest comes first, so index 0 must be the text that was just posted.
		assertEquals(text, ((CommentReply) ((List<?>) page.getList()).get(0)).getContent());
	}
}
