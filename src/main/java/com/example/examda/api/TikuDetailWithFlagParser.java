/*
 * Sets SessionManager dataDir to the TIKU path, then reads the list object into an ExamLog through
 * the two-argument fromJson, passing the isStart flag given at construction.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.account.SessionManager;

class TikuDetailWithFlagParser implements JsonParser {
    TikuDetailWithFlagParser(ExamApi owner, boolean isStart) {
        this.owner = owner;
        this.isStart = isStart;
    }

    @Override
    public Object parse(JSONObject json) {
        SessionManager.getInstance().dataDir = "/.233/233/TIKU";
        JSONObject data = json.optJSONObject("list");
        // A missing or non-object list gives null, and fromJson is not called.
        ExamLog examLog = data != null ? ExamLog.fromJson(data, isStart) : null;
        return examLog;
    }

    final ExamApi owner;
    private final boolean isStart;
}
