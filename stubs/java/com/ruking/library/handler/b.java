package com.ruking.library.handler;

// Stands in for com.ruking.library.handler.b (outside library, obfuscated name): the app's
// uncaught-exception handler. a(callback) installs it; a crash is handed to the callback as its
// stack trace text, then the callback's a() runs.

import java.io.PrintWriter;
import java.io.StringWriter;

public class b implements Thread.UncaughtExceptionHandler {

	private static final b instance = new b();
	private c callback;

	public static b a() {
		return instance;
	}

	public void a(c callback) {
		this.callback = callback;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter text = new StringWriter();
		ex.printStackTrace(new PrintWriter(text));
		callback.a(text.toString());
		callback.a();
	}
}
