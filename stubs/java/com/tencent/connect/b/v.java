package com.tencent.connect.b;

import android.content.Context;

/** Stand-in for the QQ SDK's app authorisation holder under its obfuscated name (com.tencent.connect.b.v); a() gives the app's token, here its app id. */
public class v {
	private final String appId;

	private v(String appId) {
		this.appId = appId;
	}

	public static v a(String appId, Context context) {
		return new v(appId);
	}

	public String a() {
		return appId;
	}
}
