/*
 * Builds a ResultHolder from a reply whose items sit one level deeper than usual, turning each
 * inner element into a CommentItem. count goes to total and pgIndex goes to the holder's code
 * field, matching ExamPageParser.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.CommentItem;
import com.example.examda.module.newQuesBank.model.ResultHolder;

/** 列表位于 list.list 下 */
class NestedExamPageParser implements JsonParser {
    NestedExamPageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        ResultHolder res = new ResultHolder();
        res.setTotal(json.optInt("count"));
        res.setCode(json.optInt("pgIndex"));

        List<CommentItem> dlist = new ArrayList<CommentItem>();
        JSONObject data = json.optJSONObject("list");

        // The outer "list" must be an object; when it is absent, data is null and no items
        // are read.
        JSONArray list = data == null ? null : data.optJSONArray("list");
        // An inner list that is missing or empty leaves dlist empty, and the payload below is
        // still set.
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                // The cast throws ClassCastException if an element is not a JSON object.
                CommentItem data2 = CommentItem.fromJson((JSONObject) list.opt(i));
                dlist.add(data2);
            }
        }
        res.setPayload(dlist);
        return res;
    }

    final ExamApi owner;
}
