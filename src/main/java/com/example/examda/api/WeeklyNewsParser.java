package com.example.examda.api;

import com.example.examda.model.NewsList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One NewsList (a week of news) per entry of "list"; a missing array gives an empty list.
 */
class WeeklyNewsParser implements JsonParser {
	final NewsApi owner;

	WeeklyNewsParser(NewsApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<NewsList> items = new ArrayList<NewsList>();
		JSONArray array = json.optJSONArray("list");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(NewsList.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
