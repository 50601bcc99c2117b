package com.ruking.library.core.util;

// Stands in for com.ruking.library's AppPathProvider (imported from several packages of that
// library, and used as c.c.f; one class here): the storage root the app keeps its folders under,
// dip/pixel sizes, the network state, the device id and the input checks the screens make.

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;

public class AppPathProvider {

	/** The external storage root, or null when no storage is mounted. */
	public String getRootPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
		return Environment.getExternalStorageDirectory().getPath();
	}

	public String getStoragePath() { return getRootPath(); }
	public String getPath() { return getRootPath(); }

	public boolean isAvailable(Context context) { return getRootPath() != null; }

	/** True when the storage root is there to write the app's folders in. */
	public boolean isConfigured(Context context) {
		String root = getRootPath();
		return root != null && new File(root).canWrite();
	}

	public int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public int convert(Context context, int dip) { return dipToPx(context, dip); }
	public int convertSize(Context context, int dip) { return dipToPx(context, dip); }
	public int getAdjustedHeight(Context context, int dip) { return dipToPx(context, dip); }
	public int getVisibleHeight(Context context, int dip) { return dipToPx(context, dip); }

	public int getHeightDp(Context context, int px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The device's id, or "" where it has none (callers then fall back to their own number). */
	public String getDeviceCode(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public boolean isPhoneNumber(String s) { return s != null && s.matches("1\\d{10}"); }
	public boolean isEmail(String s) { return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"); }
	public boolean isQQNumber(String s) { return s != null && s.matches("[1-9]\\d{4,10}"); }

	/** An 18-digit ID card number (the last may be X). */
	public boolean matches(String s) { return s != null && s.matches("\\d{17}[\\dXx]"); }

	/** A 15-digit ID card number (the older form). */
	public boolean matchesAlternate(String s) { return s != null && s.matches("\\d{15}"); }
}
