/*
 * Reads the result field inside the reply's list object as a string, empty when result is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ScoreResultParser implements JsonParser {
    ScoreResultParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        return json.optJSONObject("list").optString("result");
    }

    final ExamApi owner;
}
