package com.ruking.library.util.digest;

// Stands in for com.ruking.library.util.digest.Sha1 (outside library): the SHA-1 of a text's UTF-8
// bytes as 40 upper-case hex digits.

import java.security.MessageDigest;

public class Sha1 {

	public String hash(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8")))
				sb.append(String.format("%02X", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
