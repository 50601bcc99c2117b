/*
 * Builds a PageResult holding a list of ExamRecord2 items, one per list element in order, plus the
 * count, pgIndex and pgSize ints from the top of the reply (0 when absent).
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamRecord2;

class QuesPageListParser implements JsonParser {
    QuesPageListParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        JSONArray list = json.optJSONArray("list");
        // size stays 0 when list is null, so the loop never reads a missing array.
        int size = list != null && list.length() > 0 ? list.length() : 0;

        List<ExamRecord2> eds = new ArrayList<ExamRecord2>();
        for (int i = 0; i < size; i++) {
            // A non-object element arrives at fromJson as null.
            ExamRecord2 ed = ExamRecord2.fromJson(list.optJSONObject(i));
            eds.add(ed);
        }
        pr.setData(eds);
        return pr;
    }

    final ExamApi owner;
}
