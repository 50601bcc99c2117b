/*
 * Builds a PageResult of ClassNewsItem entries for one news page. It reads "count", "pgIndex" and
 * "pgSize", each 0 when missing, and adds one item per "list" element.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;

class ListPageParser implements JsonParser {
	final com.example.examda.api.NewsApi
			api;
	ListPageParser(com.example.examda.api.NewsApi api){
		super();
		this.api=api;
	}
	@Override
	public Object parse(JSONObject json) {

		PageResult pager = new PageResult();
		List<Object> items = new ArrayList<>();

		JSONArray jsonArrayData = json.optJSONArray("list"); 
		
		pager.setCount(json.optInt("count"));
		pager.setPageIndex(json.optInt("pgIndex"));
		pager.setPageSize(json.optInt("pgSize"));
		
		// Only null is checked here; an empty array just skips the loop, so items stays empty.
		if(jsonArrayData != null) {
    		for (int i = 0; i < jsonArrayData.length(); i++) {
    			// An element that is not a JSON object fails the cast.
    			ClassNewsItem item = ClassNewsItem.fromJson((JSONObject) jsonArrayData.opt(i));
        		items.add(item);
    		}
		}
		
		pager.setItems(items);

		return pager;
	}
}
