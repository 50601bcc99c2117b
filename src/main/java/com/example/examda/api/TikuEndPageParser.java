/*
 * Sets SessionManager dataDir to the TIKUEND path and parses list into a RedoResult through the
 * one-argument fromJson, placing it in a PageResult together with count, pgIndex and pgSize.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.RedoResult;
import com.example.examda.account.SessionManager;

/** 分页结果只在本地构建，返回的是原始 JSON */
class TikuEndPageParser implements JsonParser {
    TikuEndPageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        // The write happens before any field is read, so even a reply without list changes
        // dataDir.
        SessionManager.getInstance().dataDir = "/.233/233/TIKUEND";
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        JSONObject data = json.optJSONObject("list");
        RedoResult mockTestData = data != null ? RedoResult.fromJson(data) : null;
        pr.setData(mockTestData);

        return json;
    }

    final ExamApi owner;
}
