/*
 * Stores the application context, not the passed one, in a static field, so no activity is held.
 * b() returns null until a has run.
 */
package com.example.examda.module.video.videolan.vlc.a.a;

import android.content.Context;

/**
 * The video player's hold on the application: the application calls a(Context) at start, and the
 * player's helpers (media database, preferences) reach the application context through b().
 */
public class a {
	private static Context context;

	public static void a(Context c) {
		context = c.getApplicationContext();
	}

	public static Context b() {
		return context;
	}
}
