/*
 * Yields the top-level msg string of a reply, or an empty string if there is none.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ErrorMsgParser implements JsonParser {
    ErrorMsgParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }

    final ExamApi owner;
}
