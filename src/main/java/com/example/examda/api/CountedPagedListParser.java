/*
 * Builds a PageResult of ExamPaper entries, with count, page size and page index, when the
 * response's "count" is positive. Otherwise it returns the "list" field read as a string, so
 * callers receive either a PageResult or a String and must check which.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamPaper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CountedPagedListParser implements JsonParser {
    final ExamApi owner;

    CountedPagedListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        if (response.optInt("count") > 0) {
            PageResult value;
            List list = new ArrayList();
            PageResult collection = new PageResult();
            collection.setCount(response.optInt("count"));
            collection.setPageSize(response.optInt("pgSize"));
            collection.setPageIndex(response.optInt("pgIndex"));
            JSONArray array = response.optJSONArray("list");
            // A positive count with no "list" array still yields a PageResult, holding an empty
            // list.
            int count = array != null ? array.length() : 0;
            for (int i = 0; i < count; i++) {
                ExamPaper examPaper = ExamPaper.fromJson(array.optJSONObject(i));
                list.add(examPaper);
            }
            collection.setList(list);
            value = collection;
            return value;
        }
        return response.optString("list");
    }
}
