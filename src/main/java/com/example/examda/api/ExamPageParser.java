/*
 * Wraps one page of ExamComment items into a ResultHolder, together with the reply's count and
 * pgIndex. Each element of the list array is converted in order; a missing or empty list still
 * yields an empty payload list.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ExamComment;
import com.example.examda.module.newQuesBank.model.ResultHolder;

class ExamPageParser implements JsonParser {
    ExamPageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        ResultHolder res = new ResultHolder();
        res.setTotal(json.optInt("count"));
        // pgIndex is stored through setCode, so the page index travels in the holder's code field.
        res.setCode(json.optInt("pgIndex"));

        List<ExamComment> dlist = new ArrayList<ExamComment>();
        JSONArray list = json.optJSONArray("list");

        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                // An element that is present but not a JSON object makes this cast throw
                // ClassCastException.
                ExamComment data = ExamComment.fromJson((JSONObject) list.opt(i));
                dlist.add(data);
            }
        }
        // The payload is always set, so a missing list gives an empty list, not null.
        res.setPayload(dlist);

        return res;
    }

    final ExamApi owner;
}
