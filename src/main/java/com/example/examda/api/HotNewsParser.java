/*
 * Builds a PageResult from the top-level count, pgIndex and pgSize, which optInt sets to 0 when
 * absent, and fills its data from the three sections.
 */
package com.example.examda.api;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hot feed (the news tab's class "-2"): a page whose data is a Map of the "list" object's
 * newsList, courseList and groupNewsList, each a list of ClassNewsItem (empty when absent).
 */
class HotNewsParser implements JsonParser {
	final NewsApi owner;

	HotNewsParser(NewsApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		PageResult pr = new PageResult();
		pr.setCount(json.optInt("count"));
		pr.setPageIndex(json.optInt("pgIndex"));
		pr.setPageSize(json.optInt("pgSize"));
		JSONObject sections = json.optJSONObject("list");
		Map<String, Object> map = new HashMap<String, Object>();
		// All three keys are always put, so readers of the Map never get null for them, even when
		// "list" is missing or not an object.
		for (String key : new String[] { "newsList", "courseList", "groupNewsList" }) {
			map.put(key, items(sections != null ? sections.optJSONArray(key) : null));
		}
		pr.setData(map);
		return pr;
	}

	/**
	 * Shared by the three sections; a null array gives an empty list, and a non-object entry
	 * reaches fromJson as null.
	 */
	private static List<ClassNewsItem> items(JSONArray array) {
		List<ClassNewsItem> items = new ArrayList<ClassNewsItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(ClassNewsItem.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
