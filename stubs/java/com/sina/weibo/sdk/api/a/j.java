package com.sina.weibo.sdk.api.a;

import com.sina.weibo.sdk.api.h;

/** Stand-in for the Weibo SDK's share request for older clients under its obfuscated name (com.sina.weibo.sdk.api.a.j): a transaction, b message. */
public class j {
	public String a;
	public h b;
}
