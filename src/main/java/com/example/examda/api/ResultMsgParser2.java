/*
 * Account-side parser that returns the response's "msg" string, or an empty string when that key
 * is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ResultMsgParser2 implements JsonParser {
	final com.example.examda.api.AccountApi
			api;
	ResultMsgParser2(com.example.examda.api.AccountApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return json.optString("msg");
	}
}
