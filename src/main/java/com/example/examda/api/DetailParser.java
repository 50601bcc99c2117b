/*
 * Converts the response's "list" object into QuestionStats, returning null when that object is
 * missing, so callers must handle a null result.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.QuestionStats;

import org.json.JSONObject;

class DetailParser implements JsonParser {
    final ExamApi owner;

    DetailParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        QuestionStats stats = null;
        JSONObject list = response.optJSONObject("list");
        if (list != null) {
            stats = QuestionStats.fromJson(list);
        }
        return stats;
    }
}
