/*
 * Turns the "list" array of a JSON response into a list of Chapter objects, one per element and in
 * array order.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.Chapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ArrayListParser implements JsonParser {
    final ExamApi owner;

    ArrayListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List items = new ArrayList();
        JSONArray array = response.optJSONArray("list");
        // A missing or non-array "list" yields an empty list rather than null, so callers can
        // iterate the result without a check.
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                items.add(Chapter.fromJson((JSONObject) array.opt(i)));
            }
            return items;
        } else {
            return items;
        }
    }
}
