package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's manager (com.igexin.sdk.PushManager). There is no push server
 * here: initialize turns push on and gives this install a client id (made once and kept in the
 * shared preferences "igexin_push"); stopService turns it off; getClientid gives the id while push
 * is on, else null; setTag keeps the tag names there too. Push messages reach the app as the
 * broadcast its PushReceiver listens for (extras action=10001, payload=JSON bytes).
 */
public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
	}

	public void initialize(Context context) {
		SharedPreferences p = prefs(context);
		SharedPreferences.Editor e = p.edit().putBoolean("on", true);
		if (!p.contains("clientid"))
			e.putString("clientid", UUID.randomUUID().toString().replace("-", ""));
		e.apply();
	}

	public void stopService(Context context) {
		prefs(context).edit().putBoolean("on", false).apply();
	}

	public String getClientid(Context context) {
		SharedPreferences p = prefs(context);
		return p.getBoolean("on", false) ? p.getString("clientid", null) : null;
	}

	/** Returns 0 (tags set). */
	public int setTag(Context context, Tag[] tags) {
		StringBuilder names = new StringBuilder();
		for (Tag t : tags)
			if (t != null)
				names.append(names.length() > 0 ? "," : "").append(t.getName());
		// Tags are only stored locally here, unlike Getui, which sends them to its server.
		prefs(context).edit().putString("tags", names.toString()).apply();
		return 0;
	}
}
