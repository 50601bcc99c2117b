/*
 * Walks one paper through ExamApi on the proxied ApiServer after a seeded login. It loads page 1
 * of paper 504, saves an answer, reads the scored report, and finally asks for a paper that does
 * not exist, which must come back refused with its message.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.RedoResult;
import com.example.examda.server.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Take a paper: its questions load, the saved answers are scored in the report; an unknown paper is an error. */
@RunWith(RobolectricTestRunner.class)
public class ExamApiTest {
	@Test
	public void answerPaperAndReadReport() {
		ApiServer.startAsProxy();
		Context c = RuntimeEnvironment.getApplication();
		new AccountApi().loginWithPassword(c, "13900000000", "654321");
		ExamApi api = new ExamApi();
		Message page = api.fetchExamPage(c, "504", 1, 10, false, false, true, 0);
		RedoResult paper = (RedoResult) ((PageResult) page.obj).getData();
		assertEquals(1, paper.getExamLog().getQuestionNum());
		// Saves a single answer to the paper's only question, so the report below reflects just
		// this one answer.
		assertEquals(151585172, api.saveAnswer(c, "504", 1, "9007[-]D[-]1[|]", 1).what);
		JSONObject report = (JSONObject) api.fetchPaperReport(c, "504").obj;
		// One right question in the report, giving a userScore of 2.
		assertEquals(2, report.optInt("userScore"));
		assertEquals(1, report.optInt("rightExamCount"));
		Message unknown = api.fetchPaper(c, "999");
		assertEquals(151585171, unknown.what);
		assertEquals("记录不存在", unknown.obj);
	}
}
