/*
 * Returns the response's "msg" text as the result, or "" when it is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class LoginMessageParser implements JsonParser {

	LoginMessageParser(NewsApi this$0) {
        super();
        owner = this$0;
	}

	final NewsApi owner;

	@Override
	public Object parse(final JSONObject data) {
		return data.optString("msg");
	}

}
