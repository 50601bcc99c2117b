/*
 * Account-side parser yielding the response's "msg" string, or an empty string when it is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class WarningMsgParser implements JsonParser {
	final AccountApi api;

	WarningMsgParser(AccountApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {
		return json.optString("msg");
	}
}
