/*
 * Account-side parser that yields the "msg" string, or an empty string when it is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class StatusMsgParser implements JsonParser {
	final AccountApi api;

	StatusMsgParser(AccountApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {
		return json.optString("msg");
	}
}
