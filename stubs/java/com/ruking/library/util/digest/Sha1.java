package com.ruking.library.util.digest;

// Stands in for com.ruking.library.util.digest.Sha1 (outside library): the SHA-1 of a text's UTF-8
// bytes as 40 upper-case hex digits.

import com.ruking.library.common.util.HashUtil;

public class Sha1 {

	public String hash(String text) {
		return HashUtil.hex("SHA-1", text).toUpperCase();
	}
}
