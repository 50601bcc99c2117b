/*
 * Drops the part below a second, so 999 gives "0:00" and -500 gives "-0:00". The sign is put back
 * after the absolute value is formatted.
 */
package com.example.examda.module.video.videolan.vlc.util;

import java.util.Locale;

/** Formats a time in ms for the player: 65000 is "1:05", 3725000 is "1:02:05", -5000 is "-0:05". */
public class TimeFormatter {
	public static String format(long millis) {
		boolean negative = millis < 0;
		long seconds = Math.abs(millis) / 1000;
		long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
		String time = h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
		return negative ? "-" + time : time;
	}
}
