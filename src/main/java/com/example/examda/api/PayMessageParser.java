/*
 * Returns the response's "msg" text as the result, or "".
 */
package com.example.examda.api;

import org.json.JSONObject;

class PayMessageParser implements JsonParser {

	PayMessageParser(NewsApi this$0) {
		super();
		owner = this$0;
	}

	final NewsApi owner;

	@Override
	public Object parse(final JSONObject data) {
		return data.optString("msg");
	}

}
