/*
 * Parser for the comment-delete call; returns the "msg" string, or an empty string if the key is
 * missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class DeleteCommentParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	DeleteCommentParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return json.optString("msg");
	}
}
