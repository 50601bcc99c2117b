package com.sina.weibo.sdk.a;

import android.content.Context;

/** Stand-in for the Weibo SDK's app registration for sign-in under its obfuscated name (com.sina.weibo.sdk.a.b, AuthInfo): app key, redirect page, scope. */
public class b {
	final String appKey, redirectUrl, scope;

	public b(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
