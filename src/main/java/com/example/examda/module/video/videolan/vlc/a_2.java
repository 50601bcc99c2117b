/*
 * Builds the option list lazily in b() when a() was never called. Calling a() again replaces the
 * list, which only matters before VLCInstance first reads it.
 */
package com.example.examda.module.video.videolan.vlc;

import java.util.ArrayList;

/**
 * The engine's start options, chosen once when the application starts (a()); VLCInstance creates
 * the libVLC instance with them.
 */
public class a_2 {
	private static ArrayList<String> options;

	public static void a() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("--no-drop-late-frames");
		list.add("--no-skip-frames");
		list.add("--network-caching=1500");
		options = list;
	}

	public static ArrayList<String> b() {
		if (options == null)
			a();
		return options;
	}
}
