/*
 * Builds a PageResult of PaperSummary items in the same way as QuesPageParser, but calls fromJson
 * with true for every element. count, pgIndex and pgSize come from the reply's top level.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.PaperSummary;

class QuesPageWithAnswerParser implements JsonParser {
    QuesPageWithAnswerParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {

        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        List<PaperSummary> cps = new ArrayList<PaperSummary>();
        JSONArray list = json.optJSONArray("list");
        // A missing or non-array list skips the loop and leaves an empty data list.
        if (list != null) {
            int size = list.length();
            for (int i = 0; i < size; i++) {
                // Non-object elements reach fromJson as null through optJSONObject.
                PaperSummary cp = PaperSummary.fromJson(list.optJSONObject(i), true);
                cps.add(cp);
            }
        }

        pr.setData(cps);
        return pr;
    }

    final ExamApi owner;
}
