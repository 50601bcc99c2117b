/*
 * Registers a new phone with the code read back from ApiServer, logs in, then asks through
 * QuestionApi. An empty question is refused. The accepted question leaves exactly one entry in the
 * user's own question list.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A question asked to the teachers is listed among my questions; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class QuestionApiTest {
	@Test
	public void askAndList() {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		AccountApi account = new AccountApi();
		// The clock's last eight digits make a new 136 number each run, so the user starts with no
		// questions.
		String phone = "136" + String.format("%08d", System.nanoTime() % 100000000L);
		account.sendCode(c, phone, 2);
		// startAsProxy is called again here to get a server object, whose code for this phone
		// completes the registration.
		account.register(c, phone, "secret1", ApiServer.startAsProxy().code(phone));
		account.loginWithPassword(c, phone, "secret1");
		QuestionApi api = new QuestionApi();
		assertEquals(151585171, api.saveAsk(c, "7001", "", "7101", "0", "", "", 0).what);
		assertEquals(151585172, api.saveAsk(c, "7001", "借贷记账法怎么理解？", "7101", "0", "", "", 0).what);
		// A count of exactly 1 holds because the user is new and the refused empty question added
		// nothing.
		assertEquals(1, ((PageResult) api.getMyAskList(c, 0, 1, 10).obj).getCount());
	}
}
