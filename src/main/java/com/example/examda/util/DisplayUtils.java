/*
 * Multiply a dp value by the density to get pixels: 10dp at 2.0 is 20px.
 */
package com.example.examda.util;

import android.content.Context;

public class DisplayUtils {

	/** Pixels per dp of the screen, for example 2.0 on an xhdpi screen. */
	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
