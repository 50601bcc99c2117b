/*
 * Every check reads the active network from the system ConnectivityManager through activeInfo. All
 * of them return false when the service is missing or no network is active. None of them looks at
 * any network other than the active one.
 */
package com.example.examda.module.newQuesBank.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks of the question bank: any network, Wi-Fi or mobile data.
 */
public class ConnectionUtils {

	/**
	 * Returns null when the connectivity service is missing or no network is active; callers treat
	 * null as not connected.
	 */
	private static NetworkInfo activeInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm != null ? cm.getActiveNetworkInfo() : null;
	}

	private static boolean isConnected(Context context, int type) {
		NetworkInfo info = activeInfo(context);
		// The network must be connected and of the given type, so a Wi-Fi network that is still
		// connecting gives false here but true in isWifi.
		return info != null && info.isConnected() && info.getType() == type;
	}

	/** Whether some network is up and connected. */
	public static boolean isConnected(Context context) {
		NetworkInfo info = activeInfo(context);
		return info != null && info.isConnected();
	}

	/** Whether a network is available (connected or connecting). */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeInfo(context);
		return info != null && info.isAvailable() && info.isConnectedOrConnecting();
	}

	public static boolean isWifiConnected(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	/** The active network is Wi-Fi, connected or not. */
	public static boolean isWifi(Context context) {
		NetworkInfo info = activeInfo(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobileConnected(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_MOBILE);
	}
}
