/*
 * Turns the first element of the reply's list array into an AppGroup, or yields null when that
 * first element is missing or is not a JSON object.
 */
package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.AppGroup;

class FirstItemParser implements JsonParser {
    FirstItemParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONArray list = json.optJSONArray("list");
        JSONObject first = list.optJSONObject(0);
        return first != null ? AppGroup.fromJson(list.optJSONObject(0)) : null;
    }

    final ExamApi owner;
}
