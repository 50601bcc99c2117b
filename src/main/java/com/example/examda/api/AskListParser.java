/*
 * Turns a question-list page into a PageResult. The count, page index and page size come from
 * "count", "pgIndex" and "pgSize", each reading 0 when missing. Each "list" element becomes a
 * QuestionItem, and a missing or empty array leaves an empty item list.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.model.QuestionItem;

class AskListParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	AskListParser(com.example.examda.api.StudyApi api){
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
		
		if(jsonArrayData != null && jsonArrayData.length() > 0) {
            for (int i = 0; i < jsonArrayData.length(); i++) {

            	// The cast requires every array element to be a JSON object.
            	QuestionItem qi = QuestionItem.fromJson((JSONObject) jsonArrayData.opt(i));
                items.add(qi);
            }

		}
		
		pager.setItems(items);

		return pager;
	}
}
