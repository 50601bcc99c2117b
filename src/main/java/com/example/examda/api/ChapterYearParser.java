/*
 * Splits the response's "list" object into chapters and years and returns them in an ObjectPair2,
 * with years as first and chapters as second. Chapters come from "chapterList" through
 * ChapterInfo.parseChapter, and years come from "years" as ints. A missing object or array leaves
 * its list empty, so both slots always receive a list.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ChapterInfo;
import com.example.examda.module.newQuesBank.model.ObjectPair2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ChapterYearParser implements JsonParser {
    final ExamApi owner;

    ChapterYearParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        JSONObject list = response.optJSONObject("list");
        ObjectPair2 pair = new ObjectPair2();
        List chapters = new ArrayList();
        List years = new ArrayList();
        if (list != null) {
            JSONArray chapterArray = list.optJSONArray("chapterList");
            JSONArray yearArray = list.optJSONArray("years");
            if (chapterArray != null) {
                int length = chapterArray != null && chapterArray.length() > 0 ? chapterArray.length() : 0;
                for (int i = 0; i < length; i++) {
                    ChapterInfo chapterInfo = ChapterInfo.parseChapter(chapterArray.optJSONObject(i));
                    chapters.add(chapterInfo);
                }
            }
            if (yearArray != null) {
                int length = yearArray != null && yearArray.length() > 0 ? yearArray.length() : 0;
                for (int i = 0; i < length; i++) {
                    // optInt gives 0 for an element that cannot be read as a number, so such an
                    // entry is kept as year 0 rather than skipped.
                    int year = yearArray.optInt(i);
                    years.add(year);
                }
            }
        }
        pair.setSecond(chapters);
        pair.setFirst(years);
        return pair;
    }
}
