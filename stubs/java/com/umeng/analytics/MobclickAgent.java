package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): usage statistics are not collected here, so every call does nothing. */
public class MobclickAgent {
	public static void setDebugMode(boolean debug) {
	}

	public static void onResume(Context context, String appKey, String channel) {
	}
}
