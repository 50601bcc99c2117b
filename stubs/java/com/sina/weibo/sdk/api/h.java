package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's single-object message under its obfuscated name (com.sina.weibo.sdk.api.h, WeiboMessage); a_3 is its object. */
public class h {
	public WebpageObject a_3;
}
