package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.RedoResult;

import org.json.JSONObject;

/**
 * A page whose data is the RedoResult of "list" (null when absent).
 */
class ExamHistoryParser implements JsonParser {
	final ExamApi owner;

	ExamHistoryParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		PageResult pr = new PageResult();
		pr.setCount(json.optInt("count"));
		pr.setPageIndex(json.optInt("pgIndex"));
		pr.setPageSize(json.optInt("pgSize"));
		JSONObject list = json.optJSONObject("list");
		pr.setData(list != null ? RedoResult.fromJson(list) : null);
		return pr;
	}
}
