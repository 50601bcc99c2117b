/*
 * Sets SessionManager dataDir to the TIKU path and converts the reply's list object into an
 * ExamLog, yielding null when list is absent or is not a JSON object.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.account.SessionManager;

class TikuDetailParser implements JsonParser {
    TikuDetailParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        SessionManager.getInstance().dataDir = "/.233/233/TIKU";
        JSONObject data = json.optJSONObject("list");
        ExamLog examLog = data != null ? ExamLog.fromJson(data) : null;
        return examLog;
    }

    final ExamApi owner;
}
