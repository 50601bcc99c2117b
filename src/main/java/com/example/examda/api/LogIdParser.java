/*
 * Chooses between the logId inside the reply's list object and the top-level msg, always returning
 * a String.
 */
package com.example.examda.api;

import org.json.JSONObject;

/** 有 logId 时返回 logId，否则返回 msg */
class LogIdParser implements JsonParser {
    LogIdParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONObject ls = json.optJSONObject("list");
        String msg;
        // A missing list object, a missing logId, or a logId of 0 all give 0 and so fall back to
        // msg.
        long logId = ls != null ? ls.optLong("logId") : 0;
        if (logId == 0) {
            msg = json.optString("msg");
        } else {
            // Example: logId 1234 comes back as the string "1234".
            msg = logId + "";
        }
        return msg;
    }

    final ExamApi owner;
}
