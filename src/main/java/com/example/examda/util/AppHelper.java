/*
 * Keeps no state, and each method works only from its arguments, so one instance can serve any
 * caller.
 */
package com.example.examda.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers: wraps HTML with a style sheet, fixes cached image paths and tells whether a
 * sharing client is installed.
 */
public class AppHelper {

	/** Puts the body text into a page that links the given style sheet. */
	public String wrapHtml(String html, String cssUrl) {
		// A null body gives an empty page, and cssUrl is put into the href as given.
		return "<html><head><meta charset=\"utf-8\"/><link rel=\"stylesheet\" type=\"text/css\" href=\""
				+ cssUrl + "\"/></head><body>" + (html == null ? "" : html) + "</body></html>";
	}

	/** Cached paths with "/imgcache" and no http scheme point at the media host; others stay. */
	public String fixImageUrl(String url) {
		// Every "/imgcache/" is replaced with the host prefix, so "/imgcache/a.jpg" becomes the
		// host URL ending in "a.jpg". A path holding "/imgcache" without the slash after it comes
		// back unchanged.
		if (url != null && !url.startsWith("http") && url.contains("/imgcache"))
			return url.replace("/imgcache/", "http://media.sample.example/");
		return url;
	}

	public boolean isWeChatInstalled(Context context) {
		return isInstalled(context, "com.tencent.mm");
	}

	public boolean isQqInstalled(Context context) {
		return isInstalled(context, "com.tencent.mobileqq");
	}

	public boolean isSinaWeiboInstalled(Context context) {
		return isInstalled(context, "com.sina.weibo");
	}

	private boolean isInstalled(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that is
			// the false case.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
