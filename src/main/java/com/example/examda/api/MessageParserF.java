/*
 * Reads the "msg" text out of the response, or an empty string when the field is not present.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageParserF implements JsonParser {
    final ExamApi owner;

    MessageParserF(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
