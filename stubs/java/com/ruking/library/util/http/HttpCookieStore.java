/*
 * Mirrors each added cookie into the preferences as tab-separated name, value, domain, path and
 * expiry, removing expired ones, and reloads only those five fields at construction.
 */
package com.ruking.library.util.http;

// Stands in for com.ruking.library.util.http.HttpCookieStore (outside library; the app also holds
// it as c.b.i): the app-wide cookie store, kept in shared preferences so that a session outlives
// the process.

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.Date;

public class HttpCookieStore extends BasicCookieStore {

	private final SharedPreferences prefs;

	public HttpCookieStore(Context context) {
		prefs = context.getSharedPreferences("http_cookies", Context.MODE_PRIVATE);
		for (String key : prefs.getAll().keySet()) {
			String[] f = prefs.getString(key, "").split("\t", -1);
			if (f.length < 5) continue;
			BasicClientCookie c = new BasicClientCookie(f[0], f[1]);
			c.setDomain(f[2]);
			c.setPath(f[3]);
			if (f[4].length() > 0) c.setExpiryDate(new Date(Long.parseLong(f[4])));
			super.addCookie(c);
		}
	}

	private static String key(Cookie c) {
		return c.getName() + "@" + c.getDomain() + c.getPath();
	}

	@Override
	public synchronized void addCookie(Cookie c) {
		super.addCookie(c);
		if (c == null) return;
		if (c.getExpiryDate() != null && c.getExpiryDate().before(new Date())) {
			prefs.edit().remove(key(c)).apply();
		} else {
			prefs.edit().putString(key(c), c.getName() + "\t" + c.getValue() + "\t" + c.getDomain() + "\t"
					+ c.getPath() + "\t" + (c.getExpiryDate() == null ? "" : c.getExpiryDate().getTime())).apply();
		}
	}

	@Override
	public synchronized void clear() {
		super.clear();
		prefs.edit().clear().apply();
	}
}
