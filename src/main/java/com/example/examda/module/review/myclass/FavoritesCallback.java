/*
 * Turns a response's "list" array into a list of MyClassSummary objects, one per element and in
 * order, through MyClassSummary.fromJson. When "list" is missing or not an array, the result is an
 * empty list rather than null.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.MyClassSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FavoritesCallback implements JsonParser {
    final MyClassApi api;

    FavoritesCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取我的收藏列表
        List<MyClassSummary> items = new ArrayList<MyClassSummary>();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(MyClassSummary.fromJson((JSONObject) array.opt(i)));
            }
        }
        return items;
    }
}
