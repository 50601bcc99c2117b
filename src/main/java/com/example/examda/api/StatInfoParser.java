/*
 * Copies counters and text from the response's "list" object into a ProgressInfo2: "downExamCount"
 * as answered, "downStudyCount" as correct, "examCount" as total, "sourceId" as title and "status"
 * as remark.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ProgressInfo2;

import org.json.JSONObject;

class StatInfoParser implements JsonParser {
    final ExamApi owner;

    StatInfoParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        ProgressInfo2 info = new ProgressInfo2();
        JSONObject list = response.optJSONObject("list");
        // Without that object a ProgressInfo2 with none of these values set is returned, never
        // null.
        if (list != null) {
            info.setAnswered(list.optInt("downExamCount"));
            info.setCorrect(list.optInt("downStudyCount"));
            info.setTotal(list.optInt("examCount"));
            info.setTitle(list.optString("sourceId"));
            info.setRemark(list.optString("status"));
        }
        return info;
    }
}
