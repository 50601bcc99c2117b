/*
 * JsonParser holding its ExamApi owner; optInt also reads numeric text and returns an Integer.
 */
package com.example.examda.api;

import org.json.JSONObject;

/**
 * The home status number in "list" (0 when absent).
 */
class VipCountParser implements JsonParser {
	final ExamApi owner;

	VipCountParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		return json.optInt("list");
	}
}
