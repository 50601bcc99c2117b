/*
 * Discards the response entirely and always returns null as the parsed result.
 */
package com.example.examda.api;

import org.json.JSONObject;

class NullParser implements JsonParser {
    final ExamApi owner;

    NullParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return null;
    }
}
