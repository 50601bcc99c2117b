/*
 * Points the shared SessionManager dataDir at the TIKU path, then reads the reply's list object
 * into an ExamLog, returning null when list is missing or not an object.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.account.SessionManager;

class TikuDetailAltParser implements JsonParser {
    TikuDetailAltParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        // This write runs before parsing and on every call, replacing whatever dataDir another
        // parser set.
        SessionManager.getInstance().dataDir = "/.233/233/TIKU";
        JSONObject data = json.optJSONObject("list");
        ExamLog examLog = data != null ? ExamLog.fromJson(data) : null;
        return examLog;
    }

    final ExamApi owner;
}
