/*
 * Converts the "list" array into CourseClass objects in array order, returning an empty list when
 * the array is missing.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.CourseClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ItemListParser implements JsonParser {
    final ExamApi owner;

    ItemListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List items = new ArrayList();
        // Here a null response is also accepted, and it too gives an empty list.
        JSONArray response1 = response != null ? response.optJSONArray("list") : null;
        int length = response1 != null ? response1.length() : 0;
        for (int i = 0; i < length; i++) {
            JSONObject salesClass = response1.optJSONObject(i);
            items.add(CourseClass.fromJson(salesClass));
        }
        return items;
    }
}
