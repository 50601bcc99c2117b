/*
 * Parser for the note-add call; its result is the response's "msg" string, or an empty string when
 * that key is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class AddNoteParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	AddNoteParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}
	@Override
	public Object parse(JSONObject json) {
		return json.optString("msg");
	}
}
