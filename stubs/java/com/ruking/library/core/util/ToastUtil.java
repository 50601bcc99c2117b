package com.ruking.library.core.util;

// Stands in for com.ruking.library's ToastUtil (imported from many packages of that library, and
// used as c.c.h; one class here): a short toast of a text or a string resource.

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void show(Context context, String text) {
		if (context != null && text != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		if (context != null) show(context, context.getString(resId));
	}

	public static void showText(Context context, String text) { show(context, text); }
	public static void showMessage(Context context, String text) { show(context, text); }
	public static void showRes(Context context, int resId) { show(context, resId); }
	public static void showResource(Context context, int resId) { show(context, resId); }
	public static void showTextRes(Context context, int resId) { show(context, resId); }
}
