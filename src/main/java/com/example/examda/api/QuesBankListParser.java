/*
 * Converts the reply's list array into DailyRecord objects in array order, returning an empty list
 * when list is absent or not an array.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.DailyRecord;

class QuesBankListParser implements JsonParser {
    QuesBankListParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        List<DailyRecord> result = new ArrayList<DailyRecord>();
        JSONArray list = json.optJSONArray("list");
        int size = list != null ? list.length() : 0;
        for (int i = 0; i < size; i++) {
            // Non-object elements reach fromJson as null through optJSONObject.
            DailyRecord r = DailyRecord.fromJson(list.optJSONObject(i));
            result.add(r);
        }
        return result;
    }

    final ExamApi owner;
}
