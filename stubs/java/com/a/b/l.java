package com.a.b;

import com.google.zxing.Result;

/**
 * Stand-in for ZXing's decode result under its obfuscated name (com.a.b.l, the same thing as
 * com.google.zxing.Result, which is final): it carries a Result of the zxing core library, and a()
 * gives its text.
 */
public class l {
	private final Result result;

	public l(Result result) {
		this.result = result;
	}

	public String a() {
		return result.getText();
	}
}
