/*
 * Sets SessionManager dataDir to the TIKU path, then builds a PageResult with count, pgIndex and
 * pgSize and an ExamLog read from the reply's list object.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.account.SessionManager;

class TikuPageParser implements JsonParser {
    TikuPageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        // This singleton field is overwritten on every parse, before the reply is examined.
        SessionManager.getInstance().dataDir = "/.233/233/TIKU";
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        JSONObject data = json.optJSONObject("list");
        // A list that is missing or not an object leaves the page data null.
        ExamLog examLog = data != null ? ExamLog.fromJson(data) : null;
        pr.setData(examLog);

        return pr;
    }

    final ExamApi owner;
}
