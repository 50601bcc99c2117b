/*
 * Builds a PageResult whose data is a single PaperDetail read from the reply's list object, with
 * count, pgIndex and pgSize copied from the top level.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.PaperDetail;

class PaperDetailPageParser implements JsonParser {
    PaperDetailPageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));
        JSONObject data = json.optJSONObject("list");
        // data is null when list is missing or is not an object, for example when it is an array,
        // and the page then carries null data.
        PaperDetail mockTestData = data != null ? PaperDetail.fromJson(data) : null;
        pr.setData(mockTestData);
        return pr;
    }

    final ExamApi owner;
}
