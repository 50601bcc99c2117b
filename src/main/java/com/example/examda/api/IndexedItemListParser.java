/*
 * Maps each element of the response's "list" array to a KnowledgePoint in array order. A missing
 * array gives a count of zero and therefore an empty list.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.KnowledgePoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class IndexedItemListParser implements JsonParser {
    final ExamApi owner;

    IndexedItemListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List items = new ArrayList();
        JSONArray categories = response.optJSONArray("list");
        int count = categories != null ? categories.length() : 0;
        for (int i = 0; i < count; i++) {
            // optJSONObject yields null for an element that is not an object, and that null is
            // passed to KnowledgePoint.fromJson as is.
            items.add(KnowledgePoint.fromJson(categories.optJSONObject(i)));
        }
        return items;
    }
}
