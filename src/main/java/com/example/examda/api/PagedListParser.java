/*
 * Builds a PageResult of KnowledgePoint entries: count, page size and page index come from the
 * top-level fields, and each "list" element is parsed in order.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedListParser implements JsonParser {
    final ExamApi owner;

    PagedListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject rawResponse) {
        PageResult result = new PageResult();
        result.setCount(rawResponse.optInt("count"));
        result.setPageSize(rawResponse.optInt("pgSize"));
        result.setPageIndex(rawResponse.optInt("pgIndex"));
        List list = new ArrayList();
        JSONArray response = rawResponse.optJSONArray("list");
        // Example: a reply with "count" 30, "pgSize" 10 and a three-element array yields count 30,
        // page size 10 and a list of three points.
        int length = response != null ? response.length() : 0;
        for (int i = 0; i < length; i++) {
            JSONObject capterJson = response.optJSONObject(i);
            list.add(KnowledgePoint.fromJson(capterJson));
        }
        result.setList(list);
        return result;
    }
}
