/*
 * All three methods are static and build a new SimpleDateFormat on each call, with Locale.US so
 * the digits do not depend on the device locale.
 */
package com.example.examda.module.newQuesBank.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: days left until an exam date, and time stamps for file names.
 */
public class DaysLeftUtils {

	/**
	 * Whole days from today to the date ("yyyy-MM-dd", a time part is ignored); "" when the text is
	 * no date or the day has passed.
	 */
	public static String getDaysLeft(String date) {
		if (date == null || date.length() < 10) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			// Only the first ten characters are read, and slashes become dashes, so a
			// slash-separated date followed by a time also parses.
			long target = format.parse(date.substring(0, 10).replace('/', '-')).getTime();
			// Today is formatted and parsed back to drop the time of day, so both values are local
			// midnights: tomorrow gives 1 and today gives 0.
			long today = format.parse(format.format(new Date())).getTime();
			long days = (target - today) / (24L * 60 * 60 * 1000);
			return days < 0 ? "" : String.valueOf(days);
		} catch (ParseException e) {
			return "";
		}
	}

	/** The current time in milliseconds, as text. */
	public static String getTimeStamp() {
		return String.valueOf(System.currentTimeMillis());
	}

	/** The current time as "yyyyMMddHHmmss". */
	public static String currentTimeString() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}
}
