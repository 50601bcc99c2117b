/*
 * Builds a PageResult with the paging numbers and one ExamLog taken from the response's "list"
 * object. Only for type 8 is the log built with the two-argument ExamLog.fromJson, which receives
 * the stored flag; every other type uses the one-argument form.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamLog;

import org.json.JSONObject;

class TypedPagedParser implements JsonParser {
    final ExamApi owner;
    private final int type;
    private final boolean flag;

    TypedPagedParser(ExamApi owner, int type, boolean flag) {
        this.owner = owner;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public Object parse(JSONObject response) {
        ExamLog log = null;
        PageResult result = new PageResult();
        result.setCount(response.optInt("count"));
        result.setPageIndex(response.optInt("pgIndex"));
        result.setPageSize(response.optInt("pgSize"));
        JSONObject array = response.optJSONObject("list");
        ExamLog examLog = null;
        if (array != null) {
            examLog = ExamLog.fromJson(array);
        }
        // For type 8 the one-argument log parsed above goes unused, and in both branches a missing
        // object leaves the log null.
        if (type == 8) {
            if (array != null) {
                log = ExamLog.fromJson(array, flag);
            }
        } else {
            log = examLog;
        }
        result.setExamLog(log);
        return result;
    }
}
