/*
 * Logs in as a seeded account through the proxied ApiServer, then checks that BookApi refuses a
 * paid chapter's content. After activateBook with the book's code, the same fetch returns a
 * Chapter.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.module.eBook.model.Chapter;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chapter that is not free opens only after the book is activated with its code. */
@RunWith(RobolectricTestRunner.class)
public class BookApiTest {
	@Test
	public void activateThenRead() {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		// The login result is not checked; the later BookApi calls only rely on the login having
		// happened.
		new AccountApi().loginWithPassword(c, "13900000000", "654321");
		BookApi api = new BookApi();
		assertEquals("购买后才能阅读", api.fetchContent(c, "8102", "8001", 1).obj);
		assertEquals(151585172, api.activateBook(c, "8001", "EB8001").what);
		Chapter chapter = (Chapter) api.fetchContent(c, "8102", "8001", 1).obj;
		assertEquals("<p>资产是企业拥有或控制的资源。</p>", chapter.getContent());
	}
}
