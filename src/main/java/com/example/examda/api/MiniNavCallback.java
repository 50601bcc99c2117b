/*
 * JsonParser holding its ExamApi owner that turns the answer into a List of ClassInfo2.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ClassInfo2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ClassInfo2 per entry of "list"; a missing array gives an empty list.
 */
class MiniNavCallback implements JsonParser {
	final ExamApi owner;

	MiniNavCallback(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<ClassInfo2> items = new ArrayList<ClassInfo2>();
		JSONArray array = json.optJSONArray("list");
		// optJSONArray also gives null when "list" isn't an array, so that case too yields an
		// empty list; a non-object entry reaches fromJson as null.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(ClassInfo2.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
