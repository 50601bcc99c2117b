/*
 * Registers a new user on the API server, logs it in before a test and sets its current exam.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;

import com.example.examda.account.SessionManager;
import com.example.examda.api.AccountApi;
import com.example.examda.model.ClassNode;
import com.example.examda.server.ApiServer;

/** A new user of the API server stand-in, logged in, so that each test sees only its own questions; the current exam is 初级会计职称 (class 11). */
final class AskUser {
	static void logIn(Context context) {
		ApiServer server = ApiServer.startAsProxy();
		// Digits from nanoTime give each run its own number: nanoTime 1234567890123 leaves
		// 67890123, so the phone is 13767890123; smaller remainders are zero-padded to eight
		// digits.
		String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
		AccountApi api = new AccountApi();
		api.sendCode(context, phone, 2);
		api.register(context, phone, "secret1", server.code(phone));
		api.login(context, phone, "secret1");
		ClassNode exam = new ClassNode();
		exam.setClassId("11");
		exam.setClassCname("初级会计职称");
		SessionManager.getInstance().setCurrentCourse(context, exam);
	}
}
