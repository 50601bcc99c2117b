/*
 * Collects the reply's list elements as Comment objects and returns them in a ProgressInfo along
 * with three top-level ints. The mapping is count to position, pgIndex to total and pgSize to
 * limit, with 0 for any missing field.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.Comment;
import com.example.examda.module.newQuesBank.model.ProgressInfo;

class QuesBankPagerParser implements JsonParser {
    QuesBankPagerParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        ProgressInfo progressInfo = new ProgressInfo();
        List<Comment> dlist = new ArrayList<Comment>();
        JSONArray list = json.optJSONArray("list");

        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                // The cast throws ClassCastException when an element is not a JSON object.
                Comment data = Comment.fromJson((JSONObject) list.opt(i));
                dlist.add(data);
            }
        }

        // An absent list still leaves an empty, non-null data list here.
        progressInfo.setData(dlist);
        progressInfo.setPosition(json.optInt("count"));
        progressInfo.setTotal(json.optInt("pgIndex"));
        progressInfo.setLimit(json.optInt("pgSize"));

        return progressInfo;
    }

    final ExamApi owner;
}
