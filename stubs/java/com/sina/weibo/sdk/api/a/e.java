package com.sina.weibo.sdk.api.a;

/** Stand-in for the Weibo SDK's share response under its obfuscated name (com.sina.weibo.sdk.api.a.e): a transaction, b code (0 done, 1 cancelled, 2 failed). */
public class e {
	public String a;
	public int b;
}
