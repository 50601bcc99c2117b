package com.tencent.open.e;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the QQ SDK's join-a-QQ-group call under its obfuscated name (com.tencent.open.e.a).
 * It hands over to the QQ app (package com.tencent.mobileqq) and answers 0; where QQ is not
 * installed, as on this host, it answers 2 and the app shows that code.
 */
public class a {
	private static final String QQ = "com.tencent.mobileqq";

	public a(Activity activity, String token) {
	}

	public int a(Activity activity, String groupKey, String signature) {
		Intent qq = activity.getPackageManager().getLaunchIntentForPackage(QQ);
		if (qq == null)
			return 2;
		activity.startActivity(qq.putExtra("uin", groupKey));
		return 0;
	}
}
