/*
 * Passes the reply JSONObject through unchanged, leaving all reading to the caller.
 */
package com.example.examda.api;

import org.json.JSONObject;

class RawJsonParser implements JsonParser {
    RawJsonParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        return json;
    }

    final ExamApi owner;
}
