/*
 * Splits the raw string at ";" and keeps the three known keys. Each field stays "" when its key is
 * missing or raw is null.
 */
package com.example.examda.util.pay;

import android.os.Message;

/**
 * Alipay's result string, "resultStatus={9000};memo={...};result={...}", taken apart.
 */
public class PayResult {
	private String resultStatus = "";
	private String result = "";
	private String memo = "";

	public PayResult(String raw) {
		if (raw == null)
			return;
		for (String part : raw.split(";")) {
			// resultStatus must be tested before result, because "resultStatus..." also starts
			// with "result" and would otherwise land in result.
			if (part.startsWith("resultStatus"))
				resultStatus = value(part, "resultStatus");
			else if (part.startsWith("result"))
				result = value(part, "result");
			else if (part.startsWith("memo"))
				memo = value(part, "memo");
		}
	}

	private static String value(String part, String key) {
		// Skips the key and the "=", then strips one pair of braces: "memo={ok}" gives "ok".
		String v = part.substring(key.length() + 1);
		return v.startsWith("{") && v.endsWith("}") ? v.substring(1, v.length() - 1) : v;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}

	/** what: the status as a number (9000 paid), obj: the memo to show. */
	public Message toMessage() {
		Message msg = new Message();
		try {
			msg.what = Integer.parseInt(resultStatus);
		} catch (NumberFormatException e) {
			// A missing or non-numeric status becomes -1.
			msg.what = -1;
		}
		msg.obj = memo;
		return msg;
	}
}
