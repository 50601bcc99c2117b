/*
 * Builds a PageResult of NewsComment objects from the "list" array, together with count, pgIndex
 * and pgSize.
 */
package com.example.examda.api;

import com.example.examda.model.NewsComment;
import com.example.examda.model.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PagedMessageParser implements JsonParser {

    PagedMessageParser(NewsApi this$0) {
        super();
        owner = this$0;
    }


    final NewsApi owner;

    @Override
    public Object parse(JSONObject data) {
        JSONArray array = data.optJSONArray("list");
        List<NewsComment> newsList = new ArrayList<NewsComment>();
        PageResult pageResult = new PageResult();

        pageResult.setCount(data.optInt("count"));
        pageResult.setPageIndex(data.optInt("pgIndex"));
        pageResult.setPageSize(data.optInt("pgSize"));

        // "list" is required here. Without it, array is null and length() throws, which
        // ResponseHandler reports as a data-format error.
        for (int i = 0; i < array.length(); i++) {
            try {
                // An element that get rejects is logged and skipped, so the page can hold fewer
                // items than the array has.
                newsList.add(NewsComment.fromJson((JSONObject) array.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        pageResult.setList(newsList);

        return pageResult;
    }

}
