package com.sina.weibo.sdk.b;

/** Stand-in for the Weibo SDK's exception under its obfuscated name (com.sina.weibo.sdk.b.c, WeiboException). */
public class c extends RuntimeException {
	public c(String message) {
		super(message);
	}
}
