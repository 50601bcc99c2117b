package com.ruking.library.common.util;

// Stands in for com.ruking.library.common.util.HashUtil (outside library; the app also calls it as
// utils.digest.DigestUtil): the MD5 of a text's UTF-8 bytes as 32 lower-case hex digits.

import java.security.MessageDigest;

public class HashUtil {

	public String hash(String text) {
		return hex("MD5", text);
	}

	/** The digest by the algorithm of a text's UTF-8 bytes in lower-case hex. */
	public static String hex(String algorithm, String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8")))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
