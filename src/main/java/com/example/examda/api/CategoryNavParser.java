/*
 * JsonParser holding its NewsApi owner that turns the answer into a List of CourseCategory.
 */
package com.example.examda.api;

import com.example.examda.model.CourseCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One CourseCategory per entry of "list"; a missing array gives an empty list.
 */
class CategoryNavParser implements JsonParser {
	final NewsApi owner;

	CategoryNavParser(NewsApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<CourseCategory> items = new ArrayList<CourseCategory>();
		JSONArray array = json.optJSONArray("list");
		// optJSONArray also gives null when "list" isn't an array, so that case too yields an
		// empty list; a non-object entry reaches fromJson as null.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(CourseCategory.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
