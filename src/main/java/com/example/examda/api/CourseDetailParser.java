/*
 * Turns a course-detail response into one MenuItem. Fields of the "list" object go into the item's
 * setters. Its "courseList" and "specialList" arrays become ClassNewsItem lists, stored in a
 * payload map under the same two keys.
 */
package com.example.examda.api;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CourseDetailParser implements JsonParser {

	CourseDetailParser(NewsApi this$0) {
        super();
        owner = this$0;
	}

	final NewsApi owner;

	@Override
	public Object parse(JSONObject data) {
		MenuItem item = new MenuItem();

		// A missing "list" leaves this null, so the next line throws and ResponseHandler reports a
		// data-format error.
		JSONObject list = data.optJSONObject("list");

		// Fields are mapped as written here, for example "addDate" into url and "description" into
		// icon. Absent strings become "" and an absent collectState becomes false.
		item.setName(list.optString("title"));
		item.setTitle(list.optString("subTitle"));
		item.setSubtitle(list.optString("content"));
		item.setUrl(list.optString("addDate"));
		item.setContent(list.optString("summary"));
		item.setDescription(list.optString("specialUrl"));
		item.setSelected(list.optBoolean("collectState"));
		item.setIcon(list.optString("description"));

		List<ClassNewsItem> planItemList = new ArrayList<ClassNewsItem>();
		List<ClassNewsItem> courseList = new ArrayList<ClassNewsItem>();
		Map map = new HashMap();
		JSONArray tables = list.optJSONArray("specialList");
		JSONArray course = list.optJSONArray("courseList");
		
		// A missing array gives an empty list; an element that is not a JSON object throws
		// ClassCastException.
		if (course != null) {
			for (int i = 0; i < course.length(); i++) {
				courseList.add(ClassNewsItem.fromJson((JSONObject) course.opt(i)));
			}
		}
		if (tables != null) {
			for (int i = 0; i < tables.length(); i++) {
				planItemList.add(ClassNewsItem.fromJson((JSONObject) tables.opt(i)));
			}
		}
		map.put("courseList", courseList);
		map.put("specialList", planItemList);
		item.setPayload(map);

		return item;
	}

}
