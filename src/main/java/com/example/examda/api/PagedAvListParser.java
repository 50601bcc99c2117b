/*
 * Builds a PageResult of PaperHistory entries, taking the paging numbers from the top level and
 * one entry from each element of the "list" array, in order.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.PaperHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedAvListParser implements JsonParser {
    final ExamApi owner;

    PagedAvListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult pageResult = new PageResult();
        pageResult.setCount(response.optInt("count"));
        pageResult.setPageIndex(response.optInt("pgIndex"));
        pageResult.setPageSize(response.optInt("pgSize"));
        List list = new ArrayList();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array skips the loop, and setList still receives the empty list, so
        // the page always carries a list object.
        if (array != null) {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    PaperHistory history = PaperHistory.fromJson(array.optJSONObject(i));
                    list.add(history);
                }
            }
        }
        pageResult.setList(list);
        return pageResult;
    }
}
