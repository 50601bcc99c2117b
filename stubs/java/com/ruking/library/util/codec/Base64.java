package com.ruking.library.util.codec;

// Stands in for com.ruking.library.util.codec.Base64 (outside library): standard Base64 without
// line breaks.
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
