/*
 * Sets SessionManager dataDir to the TIKU path and returns a PageResult whose data is one ExamLog
 * built from the list object, or null when list is not an object.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.account.SessionManager;

class TikuSinglePageParser implements JsonParser {
    TikuSinglePageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        // dataDir changes even if the reply turns out to have no list.
        SessionManager.getInstance().dataDir = "/.233/233/TIKU";
        JSONObject data = json.optJSONObject("list");
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));
        pr.setData(data != null ? ExamLog.fromJson(data) : null);
        return pr;
    }

    final ExamApi owner;
}
