/*
 * Collects ExamRecord entries from the "list" array into a PageResult, together with the
 * response's count, page index and page size.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedIndexListParser implements JsonParser {
    final ExamApi owner;

    PagedIndexListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult collection = new PageResult();
        collection.setCount(response.optInt("count"));
        collection.setPageIndex(response.optInt("pgIndex"));
        collection.setPageSize(response.optInt("pgSize"));
        List items = new ArrayList();
        JSONArray array = response.optJSONArray("list");
        // The null and length checks let an absent or empty array fall through to an empty list,
        // which is still set, so the page always carries one.
        if (array != null) {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    items.add(ExamRecord.fromJson((JSONObject) array.opt(i)));
                }
            }
        }
        collection.setList(items);
        return collection;
    }
}
