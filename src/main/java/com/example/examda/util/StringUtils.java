/*
 * Static text helpers with no shared state. A null text gives null, "" or false instead of an
 * exception.
 */
package com.example.examda.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/** Replaces every occurrence of the literal text (no pattern characters). */
	public static String replaceAll(String text, String from, String to) {
		return text == null ? null : text.replace(from, to);
	}

	/**
	 * Sets the numbers in the text apart: a relative size when scale is above 0, else an absolute
	 * size in sp; coloured when color is not 0.
	 */
	public static SpannableString highlightNumbers(Context context, String text, float scale, int sizeSp, int color) {
		SpannableString ss = new SpannableString(text == null ? "" : text);
		// Matches an integer or decimal run: "12.5分" highlights "12.5", while "1.2.3" yields "1.2"
		// and "3".
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(ss);
		while (m.find()) {
			// A scale of 0 or below switches to sizeSp, which the true flag makes count as sp.
			ss.setSpan(scale > 0 ? new RelativeSizeSpan(scale) : new AbsoluteSizeSpan(sizeSp, true), m.start(), m.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (color != 0)
				ss.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	/** Mode 1 (phone): keeps the first 3 and last 4 characters, "138****5678"; else the first and last. */
	public static String maskString(String s, int mode) {
		if (s == null)
			return "";
		// Other modes keep one character at each end, so "abcd" becomes "a**d". A string no longer
		// than head plus tail, such as "abc", is returned whole.
		int head = mode == 1 ? 3 : 1, tail = mode == 1 ? 4 : 1;
		if (s.length() <= head + tail)
			return s;
		StringBuilder sb = new StringBuilder(s.substring(0, head));
		for (int i = head; i < s.length() - tail; i++)
			sb.append('*');
		return sb.append(s.substring(s.length() - tail)).toString();
	}

	public static String randomString(int length) {
		String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		// Each character is drawn from the 62 letters and digits, and a length of 0 or less gives
		// "".
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++)
			sb.append(chars.charAt(random.nextInt(chars.length())));
		return sb.toString();
	}

	/** "2015-03-01T10:20:30.000" or "2015-03-01 10:20:30" becomes "2015-03-01 10:20". */
	public static String normalizeDateTime(String time) {
		if (time == null)
			return "";
		String t = time.replace('T', ' ');
		// Strings of up to 16 characters pass through after the T swap, so "2015-03-01" stays as
		// it is.
		return t.length() > 16 ? t.substring(0, 16) : t;
	}

	/** Now plus the given days, as "yyyyMMddHHmmss". */
	public static String getDateTimeAfterDays(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		// Built on each call, in the default locale and time zone; days may be negative.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(c.getTime());
	}

	public static boolean isValidNickname(String s) {
		// Allows 2 to 20 word characters (ASCII letters, digits, underscore) or CJK ideographs
		// from U+4E00 to U+9FA5.
		return s != null && s.matches("[\\w\\u4e00-\\u9fa5]{2,20}");
	}

	public static boolean isValidStudentId(String s) {
		return s != null && s.matches("\\d{1,20}");
	}

	/** Letters and digits only, with at least one of each. */
	public static boolean isLetterAndDigit(String s) {
		// Three full-string matches: "abc1" passes, "abc" and "123" fail, and any space or symbol
		// fails the first one.
		return s != null && s.matches("[a-zA-Z0-9]+") && s.matches(".*\\d.*") && s.matches(".*[a-zA-Z].*");
	}

	/** Bytes as "512B", "1.5K", "2.3M". */
	public static String formatSize(long size) {
		// Units step by 1024 with one decimal: 1536 gives "1.5K" and 1023 gives "1023B".
		// Everything from 1 MiB up stays in M.
		if (size < 1024)
			return size + "B";
		if (size < 1024 * 1024)
			return String.format("%.1fK", size / 1024.0);
		return String.format("%.1fM", size / (1024.0 * 1024));
	}

	public static boolean containsTable(String html) {
		return html != null && html.toLowerCase().contains("<table");
	}

	/** The src of an embed tag that plays an mp3, or "". */
	public static String extractEmbedMp3(String html) {
		// The quotes around src may be single or double, and only a name that ends in .mp3 right
		// before the closing quote matches.
		return find(html, "<embed[^>]*src=[\"']([^\"']+\\.mp3)[\"']");
	}

	/** The first http link to an mp3 in the text, or "". */
	public static String extractMp3Link(String html) {
		return find(html, "(https?://[^\"'\\s<>]+\\.mp3)");
	}

	/**
	 * Returns group 1 of the first case-insensitive match, or "" when text is null or nothing
	 * matches.
	 */
	private static String find(String text, String regex) {
		if (text == null)
			return "";
		Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text);
		return m.find() ? m.group(1) : "";
	}
}
