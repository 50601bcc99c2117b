package com.sina.weibo.sdk.d;

import java.util.UUID;

/** Stand-in for the Weibo SDK's utility under its obfuscated name (com.sina.weibo.sdk.d.g): a() makes a unique id for a shared object. */
public class g {
	public static String a() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
