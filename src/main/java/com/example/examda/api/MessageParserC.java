/*
 * Returns the response's "msg" text, or an empty string when the reply has no such field.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageParserC implements JsonParser {
    final ExamApi owner;

    MessageParserC(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
