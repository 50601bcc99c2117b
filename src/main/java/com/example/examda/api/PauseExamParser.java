/*
 * JsonParser that reads a single object from the answer, not an array.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ExamLog;

import org.json.JSONObject;

/**
 * The ExamLog of "list" after pausing or saving; null when "list" is absent.
 */
class PauseExamParser implements JsonParser {
	final ExamApi owner;

	PauseExamParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		JSONObject list = json.optJSONObject("list");
		// optJSONObject also gives null when "list" is an array or text, so those cases return
		// null too.
		return list != null ? ExamLog.fromJson(list) : null;
	}
}
