/*
 * JsonParser holding its ExamApi owner that turns the answer into a List of Category.
 */
package com.example.examda.api;

import com.example.examda.model.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One Category per entry of "list"; a missing array gives an empty list.
 */
class CategoryByClassCallback implements JsonParser {
	final ExamApi owner;

	CategoryByClassCallback(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<Category> items = new ArrayList<Category>();
		JSONArray array = json.optJSONArray("list");
		// optJSONArray also gives null when "list" isn't an array, so that case too yields an
		// empty list; a non-object entry reaches fromJson as null.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(Category.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
