package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamPaper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page whose data is one ExamPaper per entry of "list".
 */
class VipPaperListParser implements JsonParser {
	final ExamApi owner;

	VipPaperListParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		PageResult pr = new PageResult();
		pr.setCount(json.optInt("count"));
		pr.setPageIndex(json.optInt("pgIndex"));
		pr.setPageSize(json.optInt("pgSize"));
		List<ExamPaper> items = new ArrayList<ExamPaper>();
		JSONArray array = json.optJSONArray("list");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(ExamPaper.fromJson(array.optJSONObject(i)));
		}
		pr.setData(items);
		return pr;
	}
}
