package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;

/**
 * Stand-in for the Weibo SDK's single-sign-on handler under its obfuscated name
 * (com.sina.weibo.sdk.a.a.a, SsoHandler). There is no Weibo app here: a(d) answers on the main
 * thread as Weibo would after the user's choice. The system properties {@code weibo.uid} and
 * {@code weibo.access_token} are the account the user signs in with (a Bundle with uid and
 * access_token); without them the user cancels.
 */
public class a {
	public a(Activity activity, b authInfo) {
	}

	public void a(d listener) {
		// The real handler opens the Weibo app or a sign-in page; this stub shows nothing and
		// reads system properties.
		String uid = System.getProperty("weibo.uid"), token = System.getProperty("weibo.access_token");
		new Handler(Looper.getMainLooper()).post(() -> {
			if (uid == null || token == null) {
				listener.a();
			} else {
				Bundle values = new Bundle();
				values.putString("uid", uid);
				values.putString("access_token", token);
				listener.a(values);
			}
		});
	}

	/** The answer goes straight to the listener, so there is nothing to pick up from activity results. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
