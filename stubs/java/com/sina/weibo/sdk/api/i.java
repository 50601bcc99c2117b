package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's multi-object message under its obfuscated name (com.sina.weibo.sdk.api.i, WeiboMultiMessage); c is its media object. */
public class i {
	public WebpageObject c;
}
