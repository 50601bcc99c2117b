package com.sina.weibo.sdk.api.a;

import android.content.Context;

/** Stand-in for the Weibo SDK's share API factory under its obfuscated name (com.sina.weibo.sdk.api.a.r). */
public class r {
	public static i a(Context context, String appKey) {
		return new i(context);
	}

	public static i a(Context context, String appKey, boolean checkSignature) {
		return new i(context);
	}
}
