/*
 * Parser for the payment-sign call: reads "msg" and URL-decodes it as UTF-8, so the caller gets
 * the plain signed text.
 */
package com.example.examda.api;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

class AlipaySignParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	AlipaySignParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {
		String res = json.optString("msg");
		try {
			// Decoding turns %XX escapes into characters and '+' into spaces; if UTF-8 were
			// refused, res would keep the raw text.
			res = URLDecoder.decode(res, "UTF-8");
		} catch (UnsupportedEncodingException ignored) {}

		return res;
	}
}
