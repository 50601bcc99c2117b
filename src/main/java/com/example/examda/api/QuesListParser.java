/*
 * Turns each element of the reply's list array into an ErrorStats object, keeping array order, and
 * returns an empty list when list is missing, not an array or empty.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ErrorStats;

class QuesListParser implements JsonParser {
    QuesListParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONArray list = json.optJSONArray("list");
        int size = list != null && list.length() > 0 ? list.length() : 0;

        List<ErrorStats> eds = new ArrayList<ErrorStats>();
        for (int i = 0; i < size; i++) {
            // optJSONObject passes null to fromJson for any element that is not an object.
            ErrorStats ed = ErrorStats.fromJson(list.optJSONObject(i));
            eds.add(ed);
        }

        return eds;
    }

    final ExamApi owner;
}
