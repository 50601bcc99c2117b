/*
 * JsonParser for StudyApi that returns a List of String; a missing or non-array "list" gives an
 * empty one.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The feedback options of "list" as strings.
 */
class FeedbackOptionsParser implements JsonParser {
	final StudyApi owner;

	FeedbackOptionsParser(StudyApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<String> items = new ArrayList<String>();
		JSONArray array = json.optJSONArray("list");
		for (int i = 0; array != null && i < array.length(); i++) {
			// optString turns a non-string entry into its text, e.g. 5 becomes "5".
			items.add(array.optString(i));
		}
		return items;
	}
}
