/*
 * Reads the reply's list object into a StudyReport through StudyReport.fromJson.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.StudyReport;

/** list 为空时返回空的 StudyReport */
class EmptyQuesBankParser implements JsonParser {
    EmptyQuesBankParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONObject ls = json.optJSONObject("list");
        StudyReport report = new StudyReport();
        // A list that is missing, is not an object, or has no keys keeps the freshly built default
        // report, and fromJson is not called.
        if (ls != null && ls.length() > 0) {
            report = StudyReport.fromJson(ls);
        }
        return report;
    }

    final ExamApi owner;
}
