/*
 * Builds a list of ChapterInfo objects from the reply's list array, one entry per element in array
 * order. When list is missing, is not an array or has no elements, the result is an empty list,
 * never null.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ChapterInfo;

class ChapterListParser implements JsonParser {
    ChapterListParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONArray list = json.optJSONArray("list");
        int size = list != null && list.length() > 0 ? list.length() : 0;

        List<ChapterInfo> cs = new ArrayList<ChapterInfo>();
        for (int i = 0; i < size; i++) {
            // optJSONObject yields null for an element that is not a JSON object, and that null is
            // handed to parseChapter as is.
            ChapterInfo c = ChapterInfo.parseChapter(list.optJSONObject(i));
            cs.add(c);
        }
        return cs;
    }

    final ExamApi owner;
}
