package com.sina.weibo.sdk.api.a;

import com.sina.weibo.sdk.api.i;

/** Stand-in for the Weibo SDK's multi-message share request under its obfuscated name (com.sina.weibo.sdk.api.a.l): a transaction, b message. */
public class l {
	public String a;
	public i b;
}
