/*
 * Returns the result object nested inside the reply's list object, or null when either level is
 * missing or is not a JSON object.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ResultObjectParser implements JsonParser {
    ResultObjectParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONObject res = null;
        JSONObject jsonObject = json.optJSONObject("list");
        if (jsonObject != null) {
            res = jsonObject.optJSONObject("result");
        }
        return res;
    }

    final ExamApi owner;
}
