package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.b.c;

/** Stand-in for the Weibo SDK's sign-in listener under its obfuscated name (com.sina.weibo.sdk.a.d): a(Bundle) signed in, a(c) failed, a() cancelled. */
public interface d {
	void a(Bundle values);

	void a(c error);

	void a();
}
