package com.sina.weibo.sdk.api.a;

/** Stand-in for the Weibo SDK's listener under its obfuscated name (com.sina.weibo.sdk.api.a.f) told when the Weibo app is missing and the user declines to get it. */
public interface f {
	void a();
}
