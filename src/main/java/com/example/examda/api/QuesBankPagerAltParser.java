/*
 * Reads the reply's list array into Comment objects and packs them with three top-level ints into
 * a ProgressInfo. count feeds position, pgIndex feeds total and pgSize feeds limit, each 0 when
 * absent.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.module.newQuesBank.model.ProgressInfo;

class QuesBankPagerAltParser implements JsonParser {
    QuesBankPagerAltParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        ProgressInfo progressInfo = new ProgressInfo();
        List<Comment> dlist = new ArrayList<Comment>();
        JSONArray list = json.optJSONArray("list");

        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                // A non-object element makes this cast throw ClassCastException.
                Comment data = Comment.fromJson((JSONObject) list.opt(i));
                dlist.add(data);
            }
        }

        // The data is always set, so a missing or empty list gives an empty list rather than null.
        progressInfo.setData(dlist);
        progressInfo.setPosition(json.optInt("count"));
        progressInfo.setTotal(json.optInt("pgIndex"));
        progressInfo.setLimit(json.optInt("pgSize"));

        return progressInfo;
    }

    final ExamApi owner;
}
