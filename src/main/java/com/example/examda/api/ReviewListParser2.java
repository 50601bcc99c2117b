/*
 * Builds a PageResult of Comment replies from a review-list page. "count", "pgIndex" and "pgSize"
 * fill the paging fields and read 0 when missing. Each "list" element becomes a Comment.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Comment;
import com.example.examda.model.PageResult;

class ReviewListParser2 implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	ReviewListParser2(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {
		PageResult pager = new PageResult();

		pager.setCount(json.optInt("count"));
		pager.setPageIndex(json.optInt("pgIndex"));
		pager.setPageSize(json.optInt("pgSize"));

		List<Object> items = new ArrayList<>();

		JSONArray jsonArrayData = json.optJSONArray("list");

		// A null or empty array leaves the item list empty rather than null.
		if(jsonArrayData != null && jsonArrayData.length() > 0) {
            for (int i = 0; i < jsonArrayData.length(); i++) {

            	// Every element must be a JSON object for this cast.
            	Comment comm = Comment.fromJson((JSONObject) jsonArrayData.opt(i));
                items.add(comm);
            }

		}

		pager.setItems(items);

		return pager;
	}
}
