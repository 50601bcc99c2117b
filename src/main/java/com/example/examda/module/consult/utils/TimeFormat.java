/*
 * Turns a timestamp string into a short relative label, or a full date and time once it is over 30
 * days old.
 */
package com.example.examda.module.consult.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {

	public static String format(String oldTime) {
		String s = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
		try {
			// Slashes become dashes before parsing; an unparsable string returns the empty string,
			// and a future time gives a negative diff and so the just-now label.
			Date date = sdf.parse(oldTime.replace("/", "-"));
			long now = (new Date()).getTime();
			long diff = now - date.getTime();
			// Bounds are 1 min, 45 min, 24 h, 48 h and 30 days in ms; a 90 min diff gives 1 hour.
			if (diff < 60000L) {
				s = "刚刚";
			} else if (diff <= 2700000L) {
				long minutes = toMinutes(diff);
				s = (minutes > 0 ? minutes : 1) + "分钟前";
			} else if (diff <= 86400000L) {
				long hours = toHours(diff);
				s = (hours > 0 ? hours : 1) + "小时前";
			} else if (diff <= 172800000L) {
				s = "昨天";
			} else if (diff <= 2592000000L) {
				long days = toDays(diff);
				s = (days > 0 ? days : 1) + "天前";
			} else {
				s = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
			}

		} catch (ParseException e) {
		}

		return s;
	}

	private static long toSeconds(long time) {
		return time / 1000;
	}

	private static long toMinutes(long time) {
		return toSeconds(time) / 60;
	}

	private static long toHours(long time) {
		return toMinutes(time) / 60;
	}

	private static long toDays(long time) {
		return toHours(time) / 24;
	}

}
