/*
 * Builds a PageResult of PaperSummary items from the reply's list array, copying count, pgIndex
 * and pgSize from the top level. A missing or empty list leaves the data as an empty list.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.PaperSummary;

class QuesPageParser implements JsonParser {
    QuesPageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        JSONArray list = json.optJSONArray("list");
        int size = list != null && list.length() > 0 ? list.length() : 0;

        List<PaperSummary> cps = new ArrayList<PaperSummary>();
        for (int i = 0; i < size; i++) {
            // false is the second fromJson argument here; QuesPageWithAnswerParser passes true
            // instead.
            PaperSummary cp = PaperSummary.fromJson(list.optJSONObject(i), false);
            cps.add(cp);
        }
        pr.setData(cps);

        return pr;
    }

    final ExamApi owner;
}
