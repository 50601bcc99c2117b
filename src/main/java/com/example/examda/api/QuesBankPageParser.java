/*
 * Sets the shared SessionManager dataDir according to isEnd, then builds a PageResult whose data
 * is a RedoResult read from the list object using the isFull flag. The dataDir write is a side
 * effect on a singleton and happens before any part of the reply is read.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.RedoResult;
import com.example.examda.account.SessionManager;

class QuesBankPageParser implements JsonParser {
    QuesBankPageParser(ExamApi owner, boolean isEnd, boolean isFullData) {
        this.owner = owner;
        this.isEnd = isEnd;
        this.isFull = isFullData;
    }

    @Override
    public Object parse(JSONObject json) {
        // Every parse overwrites dataDir, so whichever parser ran last decides the value seen by
        // other readers of SessionManager.
        if (isEnd) {
            SessionManager.getInstance().dataDir = "/.233/233/TIKUEND";
        } else {
            SessionManager.getInstance().dataDir = "/.233/233/TIKU";
        }
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        JSONObject data = json.optJSONObject("list");
        // isFull is passed straight to RedoResult.fromJson; a missing list object gives null data.
        RedoResult mockTestData = data != null ? RedoResult.fromJson(data, isFull) : null;
        pr.setData(mockTestData);
        return pr;
    }

    final ExamApi owner;
    private final boolean isEnd;
    private final boolean isFull;
}
