/*
 * Returns the msg text of the reply, or an empty string when it is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ToastMsgParser implements JsonParser {
    ToastMsgParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }

    final ExamApi owner;
}
