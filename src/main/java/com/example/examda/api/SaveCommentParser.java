/*
 * Parser for the comment-save call; returns the "msg" string, or an empty string if the key is
 * absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class SaveCommentParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	SaveCommentParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return json.optString("msg");
	}
}
