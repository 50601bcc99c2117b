/*
 * Parser for the order-add call; yields the "msg" string of the response, or an empty string if it
 * is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class AddOrderParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;

	AddOrderParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return json.optString("msg");
	}
}
