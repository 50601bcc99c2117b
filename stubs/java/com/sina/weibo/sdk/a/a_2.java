package com.sina.weibo.sdk.a;

import android.os.Bundle;

/** Stand-in for the Weibo SDK's access token under its obfuscated name (com.sina.weibo.sdk.a.a): read from the sign-in answer; b() the user id, c() the token. */
public class a_2 {
	private String uid, token;

	public static a_2 a(Bundle values) {
		a_2 t = new a_2();
		t.uid = values.getString("uid", "");
		t.token = values.getString("access_token", "");
		return t;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}
}
