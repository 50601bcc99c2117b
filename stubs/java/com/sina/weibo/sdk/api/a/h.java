package com.sina.weibo.sdk.api.a;

/** Stand-in for the Weibo SDK's share-response handler under its obfuscated name (com.sina.weibo.sdk.api.a.h). */
public interface h {
	void a(e response);
}
