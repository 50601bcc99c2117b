/*
 * Parser for the answer call; yields the "msg" string, or an empty string when the key is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class AnswerQuestionParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	AnswerQuestionParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return json.optString("msg");
	}
}
