package com.ruking.library.core.util;

// Stands in for com.ruking.library's ScreenMetrics (imported from several packages of that
// library; one class here): the display's size in pixels.

import android.content.Context;

public class ScreenMetrics {

	public int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public int getDisplayWidth(Context context) { return getScreenWidth(context); }
	public int getWidth(Context context) { return getScreenWidth(context); }
}
