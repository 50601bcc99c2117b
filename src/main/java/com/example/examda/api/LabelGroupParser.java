/*
 * Reads "teacherTables" and "courseTables" under "list" and turns each one's "lables" array into
 * Discussion objects. It returns a map with the keys "teacher" and "course".
 */
package com.example.examda.api;

import com.example.examda.model.Discussion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LabelGroupParser implements JsonParser {

	LabelGroupParser(NewsApi this$0) {
        super();
        owner = this$0;
	}

	final NewsApi owner;

	@Override
	public Object parse(final JSONObject data) {
		JSONObject list = data.optJSONObject("list");

		// "list" and both tables must be present; if one is missing, the optJSONArray calls throw
		// and ResponseHandler turns that into a data-format error.
		JSONObject t = list.optJSONObject("teacherTables");
		JSONObject c = list.optJSONObject("courseTables");

		Map map = new HashMap();
		List<Discussion> teachers = new ArrayList<Discussion>();
		List<Discussion> courses = new ArrayList<Discussion>();
		JSONArray tLabels = t.optJSONArray("lables");
		JSONArray cLabels = c.optJSONArray("lables");

		// A missing or empty array leaves that list empty, but its key is still put into the map.
		if (tLabels != null && tLabels.length() > 0) {
			for (int i = 0; i < tLabels.length(); i++) {
				teachers.add(Discussion.fromJson((JSONObject) tLabels.opt(i)));
			}
		}
		if (cLabels != null && cLabels.length() > 0) {
			for (int i = 0; i < cLabels.length(); i++) {
				courses.add(Discussion.fromJson((JSONObject) cLabels.opt(i)));
			}
		}
		map.put("teacher", teachers);
		map.put("course", courses);
		return map;
	}

}
