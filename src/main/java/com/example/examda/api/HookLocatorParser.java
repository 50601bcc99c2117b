/*
 * JsonParser holding its NewsApi owner that turns the answer into a List of Link.
 */
package com.example.examda.api;

import com.example.examda.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One Link (title and url of an exam-check page) per entry of "list"; a missing array gives an
 * empty list.
 */
class HookLocatorParser implements JsonParser {
	final NewsApi owner;

	HookLocatorParser(NewsApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<Link> items = new ArrayList<Link>();
		JSONArray array = json.optJSONArray("list");
		// optJSONArray also gives null when "list" isn't an array, so that case too yields an
		// empty list; a non-object entry reaches fromJson as null.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(Link.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
