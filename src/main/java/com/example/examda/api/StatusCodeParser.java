/*
 * Returns the reply's top-level s field as an Integer, 0 when absent or not numeric.
 */
package com.example.examda.api;

import org.json.JSONObject;

class StatusCodeParser implements JsonParser {
    StatusCodeParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        return json.optInt("s");
    }

    final ExamApi owner;
}
