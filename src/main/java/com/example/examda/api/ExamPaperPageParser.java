/*
 * Turns an exam paper page response into a PageResult. The paging numbers come from the top level
 * of the response. The four arrays under "list" fill one BankContent, which becomes the result's
 * content. Each array is read on its own, so a missing "examClass", "areas", "paperList" or
 * "years" array leaves just that section of the BankContent empty.
 */
package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Area;
import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.BankContent;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.PaperSummary;

class ExamPaperPageParser implements JsonParser {

	final ExamApi api;

	ExamPaperPageParser(ExamApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject resp) {
		PageResult obj = new PageResult();
		obj.setCount(resp.optInt("count"));
		obj.setPageIndex(resp.optInt("pgIndex"));
		obj.setPageSize(resp.optInt("pgSize"));
		
		JSONObject obj2 = resp.optJSONObject("list");

		JSONArray arr = null;
		JSONArray arr5 = null;
		JSONArray arr6 = null;
		JSONArray arr7 = null;

		int i = 0;
		BankContent data = new BankContent();

		// a missing "list" object leaves every section empty
		if (obj2 != null) {
			arr = obj2.optJSONArray("examClass");
			arr5 = obj2.optJSONArray("areas");
			arr6 = obj2.optJSONArray("paperList");
			arr7 = obj2.optJSONArray("years");
		}
		
		// Sections are read in this order: class trees, years, areas, then papers. Before each
		// loop, i is reset to 0 and total is recomputed. total is 0 for a null or empty array, so
		// that loop body does not run.
		int total = (arr != null && arr.length() > 0) ? arr.length() : 0;
        for (; i < total; i++) {
        	data.addQuestion(ClassTreeNode.parseTree(arr.optJSONObject(i)));
        }

        i = 0;
        total = (arr7 != null && arr7.length() > 0) ? arr7.length() : 0;
        for (; i < total; i++) {
        	// Each year value is stored through addQuestionId. optInt gives 0 for an entry that
        	// cannot be read as a number.
        	data.addQuestionId(arr7.optInt(i));
        }

        i = 0;
        total = (arr5 != null && arr5.length() > 0) ? arr5.length() : 0;
        for (; i < total; i++) {
        	data.addEntry(Area.fromJson(arr5.optJSONObject(i)));
        }

        i = 0;
        total = (arr6 != null && arr6.length() > 0) ? arr6.length() : 0;
        for (; i < total; i++) {
        	data.addExercise(PaperSummary.fromJson(arr6.optJSONObject(i), false));
        }

        obj.setContent(data);
		return obj;
	}

}
