package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent): sign-in and share to QQ and
 * QZone. There is no QQ app here; the answer reaches the listener on the main thread, as the QQ
 * app's would after it returns.
 * <ul>
 * <li>Sign-in: the system properties {@code qq.openid} and {@code qq.access_token} are the account
 * the user signs in with; onComplete gets them as JSON (openid, access_token). Without them the
 * user cancels (onCancel).</li>
 * <li>Share: done; onComplete gets {"ret":0}.</li>
 * </ul>
 */
public class Tencent {
	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/**
	 * The scope is ignored and 0 is always returned, where the QQ SDK opens QQ or a web sign-in
	 * page; onError is never called in this stub.
	 */
	public int login(Activity activity, String scope, IUiListener listener) {
		String openId = System.getProperty("qq.openid"), token = System.getProperty("qq.access_token");
		JSONObject account = null;
		if (openId != null && token != null) {
			try {
				account = new JSONObject().put("openid", openId).put("access_token", token);
			} catch (JSONException e) {
			}
		}
		answer(listener, account);
		return 0;
	}

	/** Sign-in with the obfuscated listener b. */
	public int a(Activity activity, String scope, b listener) {
		return login(activity, scope, new IUiListener() {
			public void onComplete(Object response) {
				listener.a(response);
			}

			public void onError(UiError error) {
				d e = new d();
				e.a = error.errorCode;
				e.b = error.errorMessage;
				e.c = error.errorDetail;
				listener.a(e);
			}

			public void onCancel() {
				listener.a();
			}
		});
	}

	/** Share to QQ. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		// params are never read, so every share completes with ret 0 whatever it holds.
		answer(listener, shared());
	}

	/** Share to QZone. */
	public void b(Activity activity, Bundle params, IUiListener listener) {
		answer(listener, shared());
	}

	/** Answers are delivered straight to the listener, so there is nothing to pick up here. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** The same as onActivityResult, under the names some screens call it by. */
	public boolean handleResult(int requestCode, int resultCode, Intent data) {
		return onActivityResult(requestCode, resultCode, data);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return onActivityResult(requestCode, resultCode, data);
	}

	private static JSONObject shared() {
		try {
			return new JSONObject().put("ret", 0);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	private static void answer(IUiListener listener, JSONObject result) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (result == null)
				listener.onCancel();
			else
				listener.onComplete(result);
		});
	}
}
