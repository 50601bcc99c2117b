/*
 * Fills a PageResult with count, page index and page size, and attaches one ExamLog parsed from
 * the response's "list" object rather than from an array.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamLog;

import org.json.JSONObject;

class PagedDetailParserB implements JsonParser {
    final ExamApi owner;

    PagedDetailParserB(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        result.setCount(response.optInt("count"));
        result.setPageIndex(response.optInt("pgIndex"));
        result.setPageSize(response.optInt("pgSize"));
        JSONObject array = response.optJSONObject("list");
        // When the "list" object is absent, the exam log is set to null.
        result.setExamLog(array != null
                ? ExamLog.fromJson(array) : null);
        return result;
    }
}
