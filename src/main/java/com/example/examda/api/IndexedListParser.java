/*
 * Converts each element of the response's "list" array into a ProductInfo in order, returning an
 * empty list when the array is missing.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class IndexedListParser implements JsonParser {
    final ExamApi owner;

    IndexedListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List items = new ArrayList();
        JSONArray array = response.optJSONArray("list");
        int length = array != null ? array.length() : 0;
        for (int i = 0; i < length; i++) {
            // An element that is not an object arrives here as null and is handed to
            // ProductInfo.fromJson unchanged.
            JSONObject item = array.optJSONObject(i);
            items.add(ProductInfo.fromJson(item));
        }
        return items;
    }
}
