/*
 * Builds a PageResult of CommentReply objects from a review page response, taking the count, page
 * index and page size from the top level.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.model.CommentReply;
import com.example.examda.model.PageResult;

import org.json.JSONArray;
import org.json.JSONObject;

class ReviewListParser implements JsonParser {
    
    final NewsApi api;

    ReviewListParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        PageResult obj = new PageResult();
        obj.setCount(resp.optInt("count"));
        obj.setPageIndex(resp.optInt("pgIndex"));
        obj.setPageSize(resp.optInt("pgSize"));
        JSONArray arr = resp.optJSONArray("list");
        List<Object> items = new ArrayList<Object>();
        // Only a missing array is skipped here. An empty array just runs zero iterations, and an
        // element that is not an object fails the JSONObject cast.
        if (null != arr) {
            for (int i = 0; i < arr.length(); ++i) {
                items.add(CommentReply.fromJson((JSONObject) arr.opt(i)));
            }
        }
        obj.setList(items);
        return obj;
    }

}
