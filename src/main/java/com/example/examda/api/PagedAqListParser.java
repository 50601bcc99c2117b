/*
 * Wraps a page of KnowledgePoint entries in a PageResult, copying "count", "pgSize" and "pgIndex"
 * from the response's top level and parsing "list" in order.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedAqListParser implements JsonParser {
    final ExamApi owner;

    PagedAqListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult collection = new PageResult();
        collection.setCount(response.optInt("count"));
        collection.setPageSize(response.optInt("pgSize"));
        collection.setPageIndex(response.optInt("pgIndex"));
        List items = new ArrayList();
        JSONArray array = response.optJSONArray("list");
        // Missing paging fields read as 0 and a missing array as length 0, so the result is a
        // PageResult with an empty list, never null.
        int length = array != null ? array.length() : 0;
        for (int i = 0; i < length; i++) {
            items.add(KnowledgePoint.fromJson(array.optJSONObject(i)));
        }
        collection.setList(items);
        return collection;
    }
}
