/*
 * Formats the current moment in the default time zone. dateFormat is public and not final, so
 * replacing it changes what getCurrentDate returns.
 */
package com.example.examda.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/** Today as "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return dateFormat.format(new Date());
	}

	public static String formatCurrentTime(DateFormat format) {
		return format.format(new Date());
	}
}
