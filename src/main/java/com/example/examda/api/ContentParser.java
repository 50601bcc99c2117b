/*
 * Extracts the "content" string of the response's "list" object, falling back to an empty string
 * when "list" is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ContentParser implements JsonParser {
    final ExamApi owner;

    ContentParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        JSONObject list = response.optJSONObject("list");
        return list != null ? list.optString("content") : "";
    }
}
