/*
 * Builds a PageResult of CommentReply items from a paged reply, copying count, pgIndex and pgSize
 * as ints (0 when absent) and converting each list element in order.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.CommentReply;
import com.example.examda.model.PageResult;

class PageListParser implements JsonParser {
    PageListParser(NewsApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPageIndex(json.optInt("pgIndex"));
        pr.setPageSize(json.optInt("pgSize"));

        JSONArray list = json.optJSONArray("list");

        List<CommentReply> crs = new ArrayList<CommentReply>();
        // A missing or non-array list gives an empty data list rather than null.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // Elements that are not JSON objects make the cast throw ClassCastException.
                CommentReply cr = CommentReply.fromJson((JSONObject) list.opt(i));
                crs.add(cr);
            }
        }
        pr.setData(crs);
        return pr;
    }

    final NewsApi owner;
}
