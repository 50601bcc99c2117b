package com.ruking.library.handler;

// Stands in for com.ruking.library.handler.c (outside library, obfuscated name): what the crash
// handler b tells the app: a(text) with the crash's stack trace, then a() to restart or leave.
public interface c {

	void a(String text);

	void a();
}
