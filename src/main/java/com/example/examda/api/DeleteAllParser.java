/*
 * Parser for the delete-all-orders call; yields the "msg" string, or an empty string when it is
 * absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class DeleteAllParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	DeleteAllParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return json.optString("msg");
	}
}
