/*
 * Returns the response's "msg" field as a string, which is empty when the field is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageParser implements JsonParser {
    final ExamApi owner;

    MessageParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
