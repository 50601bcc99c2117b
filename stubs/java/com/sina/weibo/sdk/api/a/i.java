package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's share API under its obfuscated name (com.sina.weibo.sdk.api.a.i).
 * There is no Weibo app here; it behaves as an installed client of API level 10351 that shares
 * what it is sent (code 0). The answer comes back as Weibo's would: an intent with the action
 * {@link #ACTION} to this app's package, which the receiving activity passes to a(Intent, h).
 */
public class i {
	public static final String ACTION = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
	static final String CODE = "_weibo_resp_errcode", TRANSACTION = "_weibo_transaction";
	private final Context context;

	i(Context context) {
		this.context = context;
	}

	/** Registers the app with Weibo. */
	public boolean d() {
		return true;
	}

	/** Whether the Weibo app is installed. */
	public boolean a() {
		return true;
	}

	/** Whether the installed Weibo app takes share requests. */
	public boolean b() {
		return true;
	}

	/** The installed Weibo app's API level. */
	public int c() {
		return 10351;
	}

	/** Called when the Weibo app is missing: the user declines to get it. */
	public void a(f listener) {
		listener.a();
	}

	/**
	 * Only the transaction is read: the message is never checked or passed on, and the answer is
	 * always code 0, whereas the Weibo SDK hands the request to the Weibo app.
	 */
	public boolean a(j request) {
		return answer(request.a);
	}

	public boolean a(l request) {
		return answer(request.a);
	}

	/** Hands a share answer in the intent to the handler; false when the intent holds none. */
	public boolean a(Intent intent, h handler) {
		if (intent == null || !intent.hasExtra(CODE))
			return false;
		e response = new e();
		response.a = intent.getStringExtra(TRANSACTION);
		response.b = intent.getIntExtra(CODE, 2);
		handler.a(response);
		return true;
	}

	private boolean answer(String transaction) {
		Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra(CODE, 0).putExtra(TRANSACTION, transaction);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
