/*
 * Builds a PageResult holding one ExamLog parsed from the "list" object, and passes
 * ExamLog.fromJson a boolean that tells whether the configured type equals 1.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamLog;

import org.json.JSONObject;

class TypedPagedDetailParser implements JsonParser {
    final ExamApi owner;
    private final int type;

    TypedPagedDetailParser(ExamApi owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public Object parse(JSONObject response) {
        boolean result = true;
        PageResult pageResult = new PageResult();
        pageResult.setCount(response.optInt("pgSize"));
        pageResult.setPageIndex(response.optInt("pgIndex"));
        pageResult.setPageSize(response.optInt("pgSize"));
        // Example: type 1 passes true, while type 0 or 2 passes false; a missing object gives a
        // null log either way.
        if (type != 1) {
            result = false;
        }
        JSONObject array = response.optJSONObject("list");
        pageResult.setExamLog(array != null ? ExamLog.fromJson(array, result) : null);
        return pageResult;
    }
}
