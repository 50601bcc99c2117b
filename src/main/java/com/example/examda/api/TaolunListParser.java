/*
 * Parses a discussion page whose "list" value is an object, not an array. "taolun" holds the
 * discussions and "courseTables"."lables" holds the labels, and both become Discussion objects in
 * one PageResult with its "count". Each level is null-checked, so any missing key gives an empty
 * list instead of an exception.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Discussion;
import com.example.examda.model.PageResult;

class TaolunListParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	TaolunListParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		PageResult pager = new PageResult();

		pager.setCount(json.optInt("count"));

		List<Object> items = new ArrayList<>();
		List<Object> labels = new ArrayList<>();

		JSONObject obj2 = json.optJSONObject("list");
		// If "list" is absent, all three lookups below fall to null through these guards.
		JSONArray jsonArrayData = obj2 == null ? null : obj2.optJSONArray("taolun");
		JSONObject obj3 = obj2 == null ? null : obj2.optJSONObject("courseTables");
		JSONArray arrays = obj3 == null ? null : obj3.optJSONArray("lables");

		if(jsonArrayData != null && jsonArrayData.length() > 0) {
            for (int i = 0; i < jsonArrayData.length(); i++) {

            	Discussion dis = Discussion.fromJson((JSONObject) jsonArrayData.opt(i));
                items.add(dis);
            }

		}

		if(arrays != null && arrays.length() > 0) {
            for (int j = 0; j < arrays.length(); j++) {

            	// Labels are parsed with Discussion.fromJson too, so they share the discussion
            	// model and must be JSON objects.
            	Discussion lab = Discussion.fromJson((JSONObject) arrays.opt(j));
                labels.add(lab);
            }

		}
		
		pager.setItems(items);
		// Labels are set even when empty, so readers always get a non-null list.
		pager.setLabels(labels);

		return pager;
	}
}
