/*
 * Returns the result string found inside the reply's list object, or an empty string when result
 * is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ResultStringParser implements JsonParser {
    ResultStringParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        return json.optJSONObject("list").optString("result");
    }

    final ExamApi owner;
}
