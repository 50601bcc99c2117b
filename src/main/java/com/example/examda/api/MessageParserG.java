/*
 * Returns the "msg" field of the response as a string, which is empty if the reply lacks it.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageParserG implements JsonParser {
    final ExamApi owner;

    MessageParserG(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
